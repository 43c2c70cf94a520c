// Stand-in for ML Kit's protobuf field tag.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class r_2 {
    public final int tag;

    public r_2(int tag) {
        this.tag = tag;
    }
}
