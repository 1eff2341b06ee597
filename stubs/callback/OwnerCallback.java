// Stand-in for the text library's font callback: remembers its kind and the owner it reports to.
package callback;

public final class OwnerCallback {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
