// Stand-in for an ML Kit encoder's field tag.
package support;

public final class TagNumber {
    public final int tag;

    public TagNumber(int tag) {
        this.tag = tag;
    }
}
