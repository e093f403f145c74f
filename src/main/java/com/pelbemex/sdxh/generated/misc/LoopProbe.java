/*
 * Holds standalone methods that share no fields and never call each other. The static announce
 * methods print a fixed greeting, the timestamp methods return a fresh Date for the current
 * instant, and the raiseFailure methods always finish by throwing an unchecked exception. The
 * pause methods run an empty ten-step loop, and the verifyClock methods print which of three
 * orderings a later clock reading has against an earlier one. Each call's only effects are its
 * return value, its exception or a single printed line, so the order of calls does not matter.
 */
package com.pelbemex.sdxh.generated.misc;

import java.util.Date;

/**
 * Unknown keys here are ignored by javac, so the annotation does not change what compiles; it only
 * informs tools that understand the listed keys.
 */
@SuppressWarnings({"queryOnly", "UnnecessaryLocalVariable", "unused", "RedundantSuppression", "CommentedOutCode"})
public class LoopProbe {




    // Prints the same Hello line to standard output on every call. As a static method, it can be
    // invoked as LoopProbe.announceAlpha without creating an instance.
    public static void announceAlpha(String name) {
        System.out.println("Hello");
    }

    public static void announceBravo(String name) {
        System.out.println("Hello");
    }

    public static void announceCharlie(String name) {
        System.out.println("Hello");
    }

    public static void announceDelta(String name) {
        System.out.println("Hello");
    }

    public static void announceEcho(String name) {
        System.out.println("Hello");
    }

    public static void announceFoxtrot(String name) {
        System.out.println("Hello");
    }

    public static void announceGolf(String name) {
        System.out.println("Hello");
    }

    public static void announceHotel(String name) {
        System.out.println("Hello");
    }

    public static void announceIndia(String name) {
        System.out.println("Hello");
    }

    public static void announceJuliett(String name) {
        System.out.println("Hello");
    }



    // Each call builds a new Date from the current System.currentTimeMillis() value, so two
    // results are separate objects even when their times match.
    public Date timestampAlpha() {
        return new Date() ;
    }


    public Date timestampBravo() {
        return new Date() ;
    }

    // The local Exception is thrown and immediately caught by the enclosing catch, which converts
    // it into a RuntimeException so the signature needs no throws clause. The method therefore
    // never completes normally.
    public void raiseFailureAlpha(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            // The wrapper's getCause() returns the caught Exception, and its message becomes that
            // cause's toString(), namely java.lang.Exception: Failed.
            throw new RuntimeException(err);
        }
    }

    public void raiseFailureBravo(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void raiseFailureCharlie(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void pauseAlpha() {
        // The trailing semicolon makes the body empty: i runs from 0 to 9, the loop exits when i
        // reaches 10, and no field or output changes.
        for(int i = 0; i < 10; i++);
    }

    // Reads the clock once into startTime, then uses further reads to decide between the earlier,
    // equal and later cases.
    public void verifyClockAlpha() {
        long startTime = System.currentTimeMillis();
        // The equality test takes a new reading rather than reusing the first comparison's value.
        // For startTime = 5000, a read of 4999 prints the travelling message, while reads of 5000
        // then 5001 pass the first test and fall through to the forward message.
        if (System.currentTimeMillis() < startTime) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == startTime) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public Date timestampCharlie() {
        return new Date() ;
    }

    public void raiseFailureDelta(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void raiseFailureEcho(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public Date timestampBeta() {
        return new Date() ;
    }

    public void pauseBravo() {
        for(int i = 0; i < 10; i++);
    }


    public void pauseCharlie() {
        for(int i = 0; i < 10; i++);
    }

    // Date keeps millisecond precision, so results from calls made within the same millisecond
    // have equal getTime() values.
    public Date timestampEcho() {
        return new Date() ;
    }

    public Date timestampFoxtrot() {
        return new Date() ;
    }

    public Date timestampGolf() {
        return new Date() ;
    }

    public void raiseFailureFoxtrot(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void pauseDelta() {
        for(int i = 0; i < 10; i++);
    }

    public Date timestampHotel() {
        return new Date() ;
    }


    public Date timestampIndia() {
        return new Date() ;
    }

    public void raiseFailureGolf(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void pauseEcho() {
        for(int i = 0; i < 10; i++);
    }

    public void raiseFailureHotel(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public Date timestampJuliett() {
        return new Date() ;
    }


    // Callers catching RuntimeException receive the wrapper; the original checked Exception is
    // reachable only through getCause().
    public void raiseFailureIndia(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public Date timestampKilo() {
        return new Date() ;
    }


    public void verifyClockBravo() {
        long startTime = System.currentTimeMillis();
        // Because currentTimeMillis reports wall-clock time, a system clock set back between reads
        // makes the travelling branch reachable, not only the equal and forward ones.
        if (System.currentTimeMillis() < startTime) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == startTime) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }


    public void raiseFailureJuliett(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void pauseFoxtrot() {
        for(int i = 0; i < 10; i++);
    }

    public void verifyClockCharlie() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == startTime) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public void raiseFailureKilo(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void verifyClockDelta() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == startTime) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public Date timestampLima() {
        return new Date() ;
    }

    public Date timestampMike() {
        return new Date() ;
    }

    public Date timestampNovember() {
        return new Date() ;
    }

    public void pauseGolf() {
        // Identical in effect to the other pause methods: it returns after ten counts and leaves
        // nothing to observe afterwards.
        for(int i = 0; i < 10; i++);
    }

    public void raiseFailureLima(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }


    public Date timestampOscar() {
        return new Date() ;
    }


    public Date timestampPapa() {
        return new Date() ;
    }


    public Date timestampQuebec() {
        return new Date() ;
    }


    public void pauseHotel() {
        for(int i = 0; i < 10; i++);
    }

    public void raiseFailureMike(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public void raiseFailureNovember(){
        try {
            Exception err = new Exception("Failed");
            throw err;
        } catch (Exception err){
            throw new RuntimeException(err);
        }
    }

    public Date timestampDelta() {
        return new Date() ;
    }


    public Date timestampSierra() {
        return new Date() ;
    }


    public void pauseIndia() {
        for(int i = 0; i < 10; i++);
    }


    public void pauseJuliett() {
        for(int i = 0; i < 10; i++);
    }


    public void pauseKilo() {
        for(int i = 0; i < 10; i++);
    }

    public Date timestampTango() {
        return new Date() ;
    }


    // Exactly one println runs per call, since the three branches are chained with else and each
    // ends the statement.
    public void verifyClockEcho() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == startTime) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }


}
