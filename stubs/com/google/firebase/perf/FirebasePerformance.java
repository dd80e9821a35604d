// Stand-in for Firebase Performance Monitoring (firebase-perf is not served here): starts a local
// trace that only measures its own duration and reports nothing. Not part of the app.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
  private FirebasePerformance() {}

  public static Trace startTrace(String name) {
    return new Trace(name);
  }
}
