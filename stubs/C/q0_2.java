// Stand-in for a camera image.
package C;

public class q0_2 {
}
