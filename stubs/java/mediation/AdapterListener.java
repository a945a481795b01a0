package mediation;

/** Stand-in for AdMob's MediationBannerListener. */
public interface AdapterListener {
}
