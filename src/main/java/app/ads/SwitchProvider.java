/*
 * Builds one of two objects, picked by switchId, from nine sources handed to the constructor.
 * Sources are resolved on every j_4 call, so each call yields a new object, while some are passed
 * on still wrapped by g7.n_2.a so the built object resolves them later.
 */
package app.ads;

import app.ads.c1_2;
import app.ads.e0_2;
import app.ads.e1_2;
import app.ads.g0_2;
import app.ads.j1_2;
import app.ads.l_2;
import app.ads.p0_2;
import app.ads.p1_2;
import app.ads.q0_2;
import app.ads.w0_2;
import app.ads.w_2;
import app.ads.y0_2;
import app.ads.z0_2;
import app.ads.z_2;

public final class SwitchProvider implements g7.o_2 {
    /**
     * Case 0 casts this source to p1_2 and reads it through a(); the default case resolves it
     * through j_4.
     */
    public final g7.o_2 contextSource;
    public final int switchId;
    public final g7.o_2 firstSource;
    public final g7.o_2 secondSource;
    public final g7.o_2 thirdSource;
    public final g7.o_2 fourthSource;
    public final g7.o_2 fifthSource;
    public final g7.o_2 sixthSource;
    public final g7.o_2 seventhSource;
    public final g7.o_2 eighthSource;

    // switchId picks which of the two objects this provider builds.
    @Override
    public final Object j_4() {
        // Zero builds l_2; any other value builds e0_2.
        switch (this.switchId) {
            case 0:
                // The third, sixth and seventh sources are passed wrapped rather than resolved
                // here.
                return new l_2(
                        ((p1_2) this.contextSource).a(),
                        (p0_2) this.firstSource.j_4(),
                        (e0_2) this.secondSource.j_4(),
                        g7.n_2.a(this.thirdSource),
                        (g0_2) this.fourthSource.j_4(),
                        (w_2) this.fifthSource.j_4(),
                        g7.n_2.a(this.sixthSource),
                        g7.n_2.a(this.seventhSource),
                        (z0_2) this.eighthSource.j_4());
            default:
                // Only the first source is passed wrapped; the other eight are resolved at once.
                return new e0_2((p0_2) this.contextSource.j_4(),
                        g7.n_2.a(this.firstSource),
                        (z_2) this.secondSource.j_4(),
                        (j1_2) this.thirdSource.j_4(),
                        (w0_2) this.fourthSource.j_4(),
                        (y0_2) this.fifthSource.j_4(),
                        (c1_2) this.sixthSource.j_4(),
                        (e1_2) this.seventhSource.j_4(),
                        (q0_2) this.eighthSource.j_4());
        }
    }

    /**
     * switchId comes last, after the nine sources in the order that j_4 reads them.
     */
    public SwitchProvider(g7.o_2 contextSource, g7.o_2 firstSource, g7.o_2 secondSource, g7.o_2 thirdSource,
            g7.o_2 fourthSource, g7.o_2 fifthSource, g7.o_2 sixthSource, g7.o_2 seventhSource,
            g7.o_2 eighthSource, int switchId) {
        this.switchId = switchId;
        this.contextSource = contextSource;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.fifthSource = fifthSource;
        this.sixthSource = sixthSource;
        this.seventhSource = seventhSource;
        this.eighthSource = eighthSource;
    }
}
