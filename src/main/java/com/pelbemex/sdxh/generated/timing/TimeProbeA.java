/*
 * Gathers instance and static methods that keep no fields or shared state, so any of them can be
 * called in any order on any instance without affecting the others. The Date methods each build a
 * new Date from the current system time. The loop methods count through ten empty iterations and
 * return. The greet methods print a fixed greeting, and the clock checks compare one time reading
 * against later ones and print one of three messages. The failure methods always end by throwing
 * an unchecked exception that wraps a checked one.
 */
package com.pelbemex.sdxh.generated.timing;

import java.util.Date;

public class TimeProbeA {

    /**
     * Each call builds a separate Date set to the current time in milliseconds since the epoch, so
     * changing the returned object does not touch any other caller's value.
     */
    public Date presentDate() {
        return new Date();
    }
    /**
     * Runs i from 0 to 9 with an empty body, then returns with no result.
     */
    public void hangLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateNow() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Static, so it is called on the class; it writes the fixed text Hello and a line separator to
     * standard output.
     */
    public static void greetGuest(String name) {
        System.out.println("Hello");
    }

    /**
     * Takes one wall-clock reading and compares it with later readings to choose a message;
     * exactly one of the three lines is printed per call.
     */
    public void checkClockForward() {
        // Baseline reading; System.currentTimeMillis follows the system clock, which can be set
        // back, so later reads are not guaranteed to be larger.
        long timeNow = System.currentTimeMillis();
        // Each condition calls the clock again rather than reusing one second reading, so the two
        // comparisons may see different times.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            // Reached when the second read was not smaller and the third read matched the
            // baseline, e.g. baseline 5000, second 5000, third 5000, all within the same
            // millisecond.
            System.out.println("Time stood still!");
        } else {
            // Reached when the third read differs from the baseline; e.g. baseline 5000, second
            // read 5000 (not less), third read 5001 (not equal) lands here even though the second
            // read saw no movement.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: every call ends with a RuntimeException whose cause is an Exception
     * with the message Failed.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping the checked exception in RuntimeException lets the method omit a throws
            // clause while keeping the original as the cause in stack traces.
            throw new RuntimeException(ex);
        }
    }

    public static void greetTeam(String name) {
        System.out.println("Hello");
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateMoment() {
        return new Date();
    }

    public Date timestampNow() {
        return new Date();
    }

    public void freezeLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateStamp() {
        return new Date();
    }

    public void forwardFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void greetFriend(String name) {
        System.out.println("Hello");
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void coastLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetVisitor(String name) {
        System.out.println("Hello");
    }

    public void tarryLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void chainFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void greetClient(String name) {
        System.out.println("Hello");
    }

    public void hushLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date sampleDate() {
        return new Date();
    }

    public Date dateForToday() {
        return new Date();
    }

    public void stayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetMember(String name) {
        System.out.println("Hello");
    }

    public void wrapError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public static void greetStranger(String name) {
        System.out.println("Hello");
    }

    public void relayFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void waverLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public static void greetAdmin(String name) {
        System.out.println("Hello");
    }

    public void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void coverFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void loiterLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetNeighbor(String name) {
        System.out.println("Hello");
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Behaves like the other failure methods; only the catch variable name differs.
     */
    public void abortWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception theError) {
            throw new RuntimeException(theError);
        }
    }

    public void restLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateExtra() {
        return new Date();
    }

    public static void greetOperator(String name) {
        System.out.println("Hello");
    }

    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void wrapException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void settleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetReader(String name) {
        System.out.println("Hello");
    }

    public void haltLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateHint() {
        return new Date();
    }

    public void checkClockSteady() {
        long snapshotTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshotTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshotTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetChild(String name) {
        System.out.println("Hello");
    }

    /**
     * The message depends on up to three separate reads of the millisecond clock, so two calls
     * made back to back can print different lines.
     */
    public void checkClockMonotonic() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateLatest() {
        return new Date();
    }

    public static void greetPlayer(String name) {
        System.out.println("Hello");
    }

    public Date clockDate() {
        return new Date();
    }

    /**
     * Output goes to System.out, the same stream the clock checks print to, so their lines share
     * one sequence.
     */
    public static void greetUser(String name) {
        System.out.println("Hello");
    }

}
