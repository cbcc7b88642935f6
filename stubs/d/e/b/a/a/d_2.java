// Stand-in for Play services' ad request (shrunk d.e.b.a.a.d_2) and its builder a_2.
package d.e.b.a.a;

public final class d_2 {
    /** The request as the ad loaders take it. */
    public final d_2 a = this;

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
