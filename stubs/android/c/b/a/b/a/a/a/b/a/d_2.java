// Stand-in for the Google Pay client factory: gives the payments client.
package c.b.a.b.a.a.a.b.a;

public class d_2 {
    public static b_2 a() {
        return new b_2();
    }
}
