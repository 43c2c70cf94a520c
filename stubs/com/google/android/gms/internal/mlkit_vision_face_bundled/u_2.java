// Stand-in for ML Kit's protobuf key type.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface u_2 {
}
