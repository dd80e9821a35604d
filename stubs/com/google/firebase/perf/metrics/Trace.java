// Stand-in for firebase-perf's Trace (see FirebasePerformance): a named span that records when it
// started and stopped, and sends nothing. Not part of the app.
package com.google.firebase.perf.metrics;

public final class Trace {
  private final String name;
  /**
   * Timing begins when the object is constructed, whereas a firebase-perf Trace begins timing only
   * when start() is called.
   */
  private final long startNanos = System.nanoTime();
  private long durationNanos = -1;

  public Trace(String name) {
    this.name = name;
  }

  public void stop() {
    if (durationNanos < 0) durationNanos = System.nanoTime() - startNanos;
  }

  @Override
  public String toString() {
    return "Trace(" + name + ", " + (durationNanos < 0 ? "running" : durationNanos + " ns") + ")";
  }
}
