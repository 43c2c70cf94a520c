// Stand-in for a camera device: its release completes at once.
package I;

import m2.c_2;

public class E_2 {
    public c_2 release() {
        c_2 released = new c_2();
        released.complete(null, null);
        return released;
    }
}
