/*
 * Provides isolated methods without fields or mutual calls. Static greet methods print a fixed
 * Hello line, currentDate methods return a new Date for now, and throwFailure methods always end
 * in an unchecked exception wrapping a checked one. idleLoop methods count through ten empty
 * iterations, and checkClock methods take a reference time and print how a later reading compares
 * with it. With no shared state, methods can be called in any order and repeated freely; their
 * only effects are return values, thrown exceptions and standard-output lines.
 */
package com.pelbemex.sdxh.generated.misc;

import java.util.Date;

@SuppressWarnings({"queryOnly", "UnnecessaryLocalVariable", "unused", "RedundantSuppression", "CommentedOutCode"})
public class TimeProbe {

    // Static and side-effect-only: each call writes Hello and a line separator to System.out and
    // returns nothing.
    public static void greetAlpha(String name) {
        System.out.println("Hello");
    }

    public static void greetBeta(String name) {
        System.out.println("Hello");
    }

    public static void greetCharlie(String name) {
        System.out.println("Hello");
    }

    public static void greetDelta(String name) {
        System.out.println("Hello");
    }

    public static void greetEcho(String name) {
        System.out.println("Hello");
    }

    public static void greetFoxtrot(String name) {
        System.out.println("Hello");
    }

    public static void greetGolf(String name) {
        System.out.println("Hello");
    }

    public static void greetHotel(String name) {
        System.out.println("Hello");
    }

    public static void greetIndia(String name) {
        System.out.println("Hello");
    }

    public static void greetJuliett(String name) {
        System.out.println("Hello");
    }

    public static void greetKilo(String name) {
        System.out.println("Hello");
    }

    public static void greetLima(String name) {
        System.out.println("Hello");
    }

    public static void greetMike(String name) {
        System.out.println("Hello");
    }

    public static void greetNovember(String name) {
        System.out.println("Hello");
    }

    public static void greetOscar(String name) {
        System.out.println("Hello");
    }


    // Each call allocates its own Date holding the millisecond time at construction, so callers
    // may mutate the result without affecting other callers.
    public Date currentDateAlpha() {
        return new Date() ;
    }

    public void idleLoopAlpha() {
        // With an empty body, the loop only advances i from 0 to 10 and then returns, leaving no
        // state behind.
        for(int i = 0; i < 10; i++);
    }

    // Compares later readings of currentTimeMillis against a first reading kept in now and prints
    // one of three messages.
    public void checkClockAlpha() {
        long now = System.currentTimeMillis();
        // Each test reads the clock afresh. With now = 2000, a second read of 2000 fails the
        // less-than test, and if the third read returns 2001 the equality test also fails, so the
        // forward message prints.
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public void idleLoopBravo() {
        for(int i = 0; i < 10; i++);
    }

    public void checkClockBravo() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public Date currentDateBravo() {
        return new Date() ;
    }


    // Throws a checked Exception inside its own try, which the catch takes at once and rethrows
    // wrapped in a RuntimeException. The method therefore declares no throws clause and never
    // returns normally.
    public void throwFailureAlpha(){
        try {
            // The local is named cause while the catch parameter is e; both refer to the same
            // Exception object by the time the catch runs.
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            // The caught exception becomes getCause() of the wrapper, whose message is the cause's
            // toString(), java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    public void idleLoopCharlie() {
        for(int i = 0; i < 10; i++);
    }


    public Date currentDateCharlie() {
        return new Date() ;
    }

    public void idleLoopDelta() {
        for(int i = 0; i < 10; i++);
    }

    // Two Dates created in the same millisecond are equal under Date.equals, which compares
    // getTime() values, though they are different objects.
    public Date currentDateDelta() {
        return new Date() ;
    }

    public void throwFailureBravo(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwFailureCharlie(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockCharlie() {
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, which can be set backwards, so the
        // travelling branch can run if the clock is changed between reads.
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureDelta(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEcho(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDateEcho() {
        return new Date() ;
    }

    public void checkClockDelta() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureFoxtrot(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }



    public Date currentDateFoxtrot() {
        return new Date() ;
    }

    public Date currentDateGolf() {
        return new Date() ;
    }

    public void checkClockEcho() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }





    public Date currentDateHotel() {
        return new Date() ;
    }

    public void checkClockFoxtrot() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureGolf(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }



    public Date currentDateIndia() {
        return new Date() ;
    }

    public void idleLoopEcho() {
        for(int i = 0; i < 10; i++);
    }

    public void throwFailureHotel(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwFailureIndia(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockGolf() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }



    public Date currentDateJuliett() {
        return new Date() ;
    }



    public Date currentDateKilo() {
        return new Date() ;
    }

    public void throwFailureJuliett(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            // A caller catching Exception also catches this wrapper, since RuntimeException is a
            // subclass of Exception; code that needs the original must call getCause().
            throw new RuntimeException(e);
        }
    }

    public void idleLoopFoxtrot() {
        for(int i = 0; i < 10; i++);
    }

    public void idleLoopGolf() {
        for(int i = 0; i < 10; i++);
    }

    public void idleLoopHotel() {
        for(int i = 0; i < 10; i++);
    }


    public Date currentDateLima() {
        return new Date() ;
    }

    public void throwFailureKilo(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void idleLoopIndia() {
        for(int i = 0; i < 10; i++);
    }

    public void throwFailureLima(){
        try {
            Exception cause = new Exception("Failed");
            throw cause;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void idleLoopJuliett() {
        for(int i = 0; i < 10; i++);
    }


    public void checkClockHotel() {
        long now = System.currentTimeMillis();
        // The three branches are joined by else, so exactly one println runs per call, ending with
        // the platform line separator.
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }




    public void idleLoopKilo() {
        for(int i = 0; i < 10; i++);
    }

    public void idleLoopLima() {
        // Like the other idle loops, it takes no arguments, changes nothing and returns once i
        // reaches 10.
        for(int i = 0; i < 10; i++);
    }


    // Returns a newly constructed Date, so the result is never null and never shared with an
    // earlier call.
    public Date currentDateMike() {
        return new Date() ;
    }


}
