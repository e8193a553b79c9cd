// Stand-in for the Google Mobile Ads SDK's ad listener (shortened name): a() is called when an
// interstitial closes.
package c.d.b.a.a;

public abstract class b_2 {

    public abstract void a();
}
