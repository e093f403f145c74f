/*
 * Holds stateless helpers with no fields, so methods can be called in any order and keep no data
 * between calls; the only shared resource is System.out. Date methods hand back a new Date taken
 * at call time. Loop methods pass through ten empty iterations, and static greeters print a fixed
 * line. Clock checks sort the passage of time into backward, still or forward from repeated
 * System.currentTimeMillis reads. Failure methods always throw a RuntimeException wrapping a
 * checked Exception.
 */
package com.pelbemex.sdxh.generated.timing;

import java.util.Date;

public class TimeProbeB {

    /**
     * Counts i from 0 to 9 with nothing in the body and returns; no value is produced.
     */
    public void dozeLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Callers should expect an unchecked exception on every call; catching RuntimeException and
     * calling getCause yields the inner Exception whose message is Failed.
     */
    public void packFailure() {
        try {
            // The checked Exception is raised and caught inside the same method, so it never
            // leaves the method unwrapped.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Passing the caught exception as the constructor argument makes it the cause and also
            // gives the wrapper a message built from the cause's toString.
            throw new RuntimeException(ex);
        }
    }

    public void shieldFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a fresh Date for the instant of the call; two calls in the same millisecond give
     * equal but distinct objects.
     */
    public Date dateBasis() {
        return new Date();
    }

    /**
     * Records a baseline, then classifies the clock by comparing that baseline with the reads made
     * inside each condition.
     */
    public void checkClockLinear() {
        long timeNow = System.currentTimeMillis();
        // True only if the clock went backwards between the two reads, e.g. baseline 8000 then an
        // adjusted read of 7990, which prints the first message.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            // Also taken if the third read falls below the baseline after the second did not,
            // since only equality is tested at that step.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateOffset() {
        return new Date();
    }

    public void snoozeLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Static method; writes the fixed line Hello to standard output.
     */
    public static void greetHost(String name) {
        System.out.println("Hello");
    }

    /**
     * Runs one ten-iteration empty loop and returns at once; no sleeping or waiting takes place.
     */
    public void pauseTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void boundFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void hushLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Ends every call by throwing; the original Exception, with its own stack trace, stays
     * reachable through getCause.
     */
    public void rethrowTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void nudgeLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetGuide(String name) {
        System.out.println("Hello");
    }

    public Date dateYield() {
        return new Date();
    }

    /**
     * Compares against a single baseline, so it reports only direction at the moment of the later
     * reads, not an amount; nothing is stored or returned.
     */
    public void checkClockDrift() {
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
     * Same wrapping pattern as the other failure methods, with the caught exception named err.
     */
    public void bridgeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public static void greetPatron(String name) {
        System.out.println("Hello");
    }

    public void tripFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Date dateTick() {
        return new Date();
    }

    public void rockLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetTutor(String name) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three fixed messages; its outcome can vary from call to call with the
     * timing of the reads.
     */
    public void checkClockDrift2() {
        long snapshotTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshotTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshotTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date holding the current millisecond time.
     */
    public Date dateLatest2() {
        return new Date();
    }

    public void napLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void coverFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockSpan() {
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
     * Static greeter that prints Hello followed by a line separator.
     */
    public static void greetDriver(String name) {
        System.out.println("Hello");
    }

    public void hurlFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void wrapTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateBasis2() {
        return new Date();
    }

    /**
     * Never completes normally, so code placed after a call to it in the same block will not run.
     */
    public void sealFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateProbe() {
        return new Date();
    }

    public static void greetCaller(String name) {
        System.out.println("Hello");
    }

    public void fenceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void guardFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateMemo() {
        return new Date();
    }

    /**
     * Returns the time of this call, not of any earlier start-up, because a new Date is built on
     * each invocation.
     */
    public Date dateAtBoot() {
        return new Date();
    }

    public static void greetAgent(String name) {
        System.out.println("Hello");
    }

    public void bounceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date dateBasis3() {
        return new Date();
    }

    /**
     * Baseline in milliseconds; the following comparisons read the clock again rather than reusing
     * a stored second value.
     */
    public void checkClockPace() {
        long beginStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < beginStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginStamp) {
            // Printed when the third read equals the baseline, e.g. baseline 12000, second read
            // 12000, third read 12000.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetPorter(String name) {
        System.out.println("Hello");
    }

    public void tumbleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetScout(String name) {
        System.out.println("Hello");
    }

    public Date dateRecent() {
        return new Date();
    }

    /**
     * Follows the same three-way test as the other clock checks and returns nothing to the caller.
     */
    public void checkClockAdvance() {
        long snapshotTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshotTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshotTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetRanger(String name) {
        System.out.println("Hello");
    }

    public Date dateFrozen() {
        return new Date();
    }

    public static void greetPilot(String name) {
        System.out.println("Hello");
    }

    public void checkClockRunning() {
        long beginStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < beginStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetSeller(String name) {
        System.out.println("Hello");
    }

    public static void greetBuyer(String name) {
        System.out.println("Hello");
    }

    public Date dateSample() {
        return new Date();
    }

    public Date dateMemo2() {
        return new Date();
    }

    /**
     * Builds and returns a new Date for the current moment.
     */
    public Date dateTick2() {
        return new Date();
    }

    /**
     * Three-way clock test; a backward jump in the system clock between reads selects the first
     * message.
     */
    public void checkClockRunning2() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockProgress() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMotion() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The branch taken depends only on how the clock moved between reads, e.g. baseline 4000,
     * second read 4001, third read 4002 prints the forward message.
     */
    public void checkClockOrder() {
        long startStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startStamp) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever neither the less-than test nor the equality test held.
            System.out.println("Ok, time still moving forward");
        }
    }

}
