// Stand-in for Play services' API descriptor (shrunk d.e.b.a.d.a.a_2).
package d.e.b.a.d.a;

public class a_2 {
}
