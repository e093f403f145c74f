/*
 * Groups independent methods that have no fields and never call each other. Static methods print a
 * fixed greeting line, the now methods return a new Date for the current instant, and the fail
 * methods always end by throwing an unchecked exception. The spin methods count through an empty
 * ten-step loop, and the testClock methods compare later clock readings with an earlier one and
 * print which case held. Because nothing is shared, calls can be made in any order, and each
 * call's effect is limited to its return value, its thrown exception or one line on standard
 * output.
 */
package com.pelbemex.sdxh.generated.misc;

import java.util.Date;

@SuppressWarnings({"queryOnly", "UnnecessaryLocalVariable", "unused", "RedundantSuppression", "CommentedOutCode"})
public class FailureProbe {




    // Writes the fixed text Hello plus the platform line separator to System.out. Being static, it
    // needs no FailureProbe instance, and every call produces the same output.
    public static void sayHelloAlpha(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloBravo(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloCharlie(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloDelta(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloEcho(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloFoxtrot(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloGolf(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloHotel(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloIndia(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloJuliett(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloKilo(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloLima(String name) {
        System.out.println("Hello");
    }

    public static void sayHelloMike(String name) {
        System.out.println("Hello");
    }


    // Never returns normally: the checked Exception thrown in the try block is caught at once by
    // the matching catch, so the method ends by throwing the unchecked wrapper, which is why no
    // throws clause is needed.
    public void failAlpha(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            // RuntimeException(Throwable) keeps the original as getCause() and sets its own
            // message to the cause's toString(), so a caller sees the message java.lang.Exception:
            // Failed.
            throw new RuntimeException(problem);
        }
    }


    // new Date() captures System.currentTimeMillis() at construction. Each call returns a separate
    // mutable object, so a caller changing one result with setTime does not affect later results.
    public Date nowAlpha() {
        return new Date() ;
    }


    public void failBravo(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    public void spinAlpha() {
        // The semicolon is the loop body, so i goes from 0 through 9 and the method returns after
        // ten empty iterations, with no state changed and nothing returned.
        for(int i = 0; i < 10; i++);
    }

    public void spinBravo() {
        for(int i = 0; i < 10; i++);
    }

    // Takes one reference reading, then compares fresh readings against it and prints exactly one
    // of three messages.
    public void testClockAlpha() {
        long now = System.currentTimeMillis();
        // Each condition calls currentTimeMillis again, so the two tests see different readings.
        // With now = 1000, a second reading of 1000 skips the first branch, and a third reading of
        // 1001 then prints the moving forward message even though the clock matched a moment
        // earlier.
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    // The catch parameter can reuse the name problem because the try block's local of the same
    // name goes out of scope once that block ends.
    public void failCharlie(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    public void spinCharlie() {
        for(int i = 0; i < 10; i++);
    }

    public void failDelta(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    // Two calls made within the same millisecond return distinct Date objects that still compare
    // equal, since Date.equals compares the millisecond values.
    public Date nowBravo() {
        return new Date() ;
    }


    public void spinDelta() {
        for(int i = 0; i < 10; i++);
    }


    public void spinEcho() {
        for(int i = 0; i < 10; i++);
    }

    public Date nowCharlie() {
        return new Date() ;
    }


    public void spinFoxtrot() {
        for(int i = 0; i < 10; i++);
    }

    public Date nowDelta() {
        return new Date() ;
    }


    public void testClockBravo() {
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backwards, so the first
        // branch is reachable when the system time is adjusted between the two readings.
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public void failEcho(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    public void failFoxtrot(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }


    public void spinGolf() {
        for(int i = 0; i < 10; i++);
    }

    public Date nowEcho() {
        return new Date() ;
    }


    public Date nowFoxtrot() {
        return new Date() ;
    }


    public Date nowGolf() {
        return new Date() ;
    }

    public void testClockCharlie() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }

    public Date nowHotel() {
        return new Date() ;
    }

    public Date nowIndia() {
        return new Date() ;
    }


    public Date nowJuliett() {
        return new Date() ;
    }

    public void spinHotel() {
        for(int i = 0; i < 10; i++);
    }


    public void testClockDelta() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }


    public void spinIndia() {
        for(int i = 0; i < 10; i++);
    }


    public void spinJuliett() {
        for(int i = 0; i < 10; i++);
    }

    public void failGolf(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    public void failHotel(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    public void failIndia(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }



    public Date nowKilo() {
        return new Date() ;
    }


    // A caller that needs the checked original must unwrap getCause(). Catching Exception at the
    // call site also catches the wrapper, since RuntimeException extends Exception.
    public void failJuliett(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }


    public void spinKilo() {
        for(int i = 0; i < 10; i++);
    }


    public void failKilo(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    public Date nowLima() {
        return new Date() ;
    }


    public void failLima(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }


    public Date nowMike() {
        return new Date() ;
    }


    public void spinLima() {
        for(int i = 0; i < 10; i++);
    }

    public void failMike(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }




    public void testClockEcho() {
        long now = System.currentTimeMillis();
        // Output goes through System.out.println, so the chosen message ends with the platform
        // line separator and can interleave with any other writes to standard output.
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }



    public void testClockFoxtrot() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!"); else
            if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
            else System.out.println("Ok, time still moving forward");
    }



    public Date nowNovember() {
        return new Date() ;
    }

    public void failNovember(){
        try {
            Exception problem = new Exception("Failed");
            throw problem;
        } catch (Exception problem){
            throw new RuntimeException(problem);
        }
    }

    // Takes no input and produces no result, so calling it any number of times leaves the object
    // and the program's output unchanged.
    public void spinMike() {
        for(int i = 0; i < 10; i++);
    }
}
