package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.camera.logging.StateNames;

import codec.ValueHandler;

import java.util.Collections;
import java.util.HashMap;

public final class I1 implements ValueHandler {
  /**
   * The single shared instance.
   */
  public static final I1 a = new I1();

  static {
    // Mapa anidado de u_2 sobre r_2(1) con índices 2 a 11.
    HashMap map = StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class,
        StateNames.createResultFromMap(StateNames.singletonResultMap(u_2.class, new r_2(1)), 2)), 3)), 4)), 5)), 6)),
        7)), 8)), 9)), 10)), 11));
    Collections.unmodifiableMap(new HashMap<>(map));
  }

  @Override
  public final void handle(Object value, Object idValue) {
    // Always throws the exception built by StateNames.unexpectedType for the given value; idValue is
    // never read.
    throw StateNames.unexpectedType(value);
  }
}
