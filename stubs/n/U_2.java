// Stand-in for the camera pipeline's image consumer.
package n;

import C.q0_2;

import java.util.ArrayList;
import java.util.List;

public final class U_2 {
    public final List<q0_2> images = new ArrayList<>();

    public void d(q0_2 image) {
        images.add(image);
    }
}
