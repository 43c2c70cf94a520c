// Stand-in for ML Kit's protobuf size helper.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class X7 {
    private X7() {
    }

    /** Bytes of the value written as an unsigned varint, 1 to 5. */
    public static int p(int value) {
        int bits = 32 - Integer.numberOfLeadingZeros(value);
        return bits == 0 ? 1 : (bits + 6) / 7;
    }
}
