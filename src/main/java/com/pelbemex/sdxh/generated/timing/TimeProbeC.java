/*
 * Collects field-free helpers, so methods may run in any order without influencing each other;
 * only System.out is shared. Date methods construct a new Date at call time, and loop methods
 * complete ten empty iterations. Static greeters print a fixed line. Clock checks print whether
 * the millisecond clock moved back, stayed put, or moved forward between repeated reads. Failure
 * methods always throw an unchecked exception carrying a checked one as its cause.
 */
package com.pelbemex.sdxh.generated.timing;

import java.util.Date;

public class TimeProbeC {

    /**
     * Every call throws; callers that need the inner Exception must catch RuntimeException and
     * read getCause.
     */
    public void throwFailure() {
        try {
            // A checked Exception with the message Failed is created and thrown so the catch below
            // receives it immediately.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Rethrowing as RuntimeException turns the checked exception into an unchecked one, so
            // the method signature needs no throws clause.
            throw new RuntimeException(ex);
        }
    }

    public void casteFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void seizeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Loops with i taking the values 0 through 9; the empty body means the method returns with
     * nothing changed.
     */
    public void ebbLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Produces a new Date from the current system time; the object is owned by the caller.
     */
    public Date dateLeft() {
        return new Date();
    }

    public void snagFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the clock once as a baseline and then classifies progress with fresh reads inside the
     * two conditions.
     */
    public void checkClockJump() {
        long startStamp = System.currentTimeMillis();
        // Calls the clock again here; e.g. baseline 20000 with this read returning 19995 after a
        // clock adjustment prints the time-travelling message.
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            // Printed only when the third read equals the baseline exactly.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void rollLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateFix() {
        return new Date();
    }

    /**
     * Static method that writes the fixed text Hello to standard output.
     */
    public static void greetJudge(String name) {
        System.out.println("Hello");
    }

    public void pulseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetFarmer(String name) {
        System.out.println("Hello");
    }

    /**
     * Prints one message per call and returns nothing; the same inputs can lead to different
     * branches because each comparison reads the clock anew.
     */
    public void checkClockSkew() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateRoll() {
        return new Date();
    }

    public static void greetBaker(String name) {
        System.out.println("Hello");
    }

    public void checkClockStill() {
        long instantStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < instantStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == instantStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Writes a single Hello line to System.out.
     */
    public static void greetSailor(String name) {
        System.out.println("Hello");
    }

    public void checkClockForward() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void swirlLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void lullLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetClerk(String name) {
        System.out.println("Hello");
    }

    public void tossFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ten empty iterations, then return.
     */
    public void ambleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateReel() {
        return new Date();
    }

    public Date dateLatch() {
        return new Date();
    }

    /**
     * Baseline 30000, second read 30000, third read 29990 after a backward adjustment still prints
     * the forward message, since only the second read is tested for less-than.
     */
    public void checkClockBehind() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFlow() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void swayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Never returns normally; the thrown RuntimeException wraps an Exception whose message is
     * Failed.
     */
    public void bounceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void tripFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void flingFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockTrend() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date captured at the moment of the call.
     */
    public Date dateTally() {
        return new Date();
    }

    public void cordFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateBuoy() {
        return new Date();
    }

    public void checkClockRise() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void bobLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void gnawLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void tapLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Classifies time movement from a baseline read and two later reads, printing exactly one
     * line.
     */
    public void checkClockBeat() {
        long activeStamp = System.currentTimeMillis();
        // Compares a fresh read with the baseline; a result below it means the system clock was
        // set back in between.
        if (System.currentTimeMillis() < activeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == activeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void prodLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateAxis() {
        return new Date();
    }

    public void pinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same throw-and-wrap sequence as the other failure methods; the cause chain holds one checked
     * Exception.
     */
    public void spanFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockFall() {
        long beginStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < beginStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateTrough() {
        return new Date();
    }

    public void hoistFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateCrest() {
        return new Date();
    }

    /**
     * Prints the forward message when the third read differs from the baseline, e.g. baseline
     * 40000, second read 40000, third read 40001.
     */
    public void checkClockPulse() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void ropeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockGlide() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateVessel() {
        return new Date();
    }

    public Date dateBearing() {
        return new Date();
    }

    public Date dateAnchor() {
        return new Date();
    }

    /**
     * Static greeter; output is the fixed line Hello.
     */
    public static void greetNurse(String name) {
        System.out.println("Hello");
    }

    public static void greetDoctor(String name) {
        System.out.println("Hello");
    }

    public static void greetLawyer(String name) {
        System.out.println("Hello");
    }

    /**
     * Completes ten empty iterations and returns.
     */
    public void nodLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetSurfer(String name) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a separate Date holding the current millisecond time.
     */
    public Date dateCompass() {
        return new Date();
    }

}
