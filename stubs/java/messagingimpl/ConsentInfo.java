package messagingimpl;

import binding.RateBinding;

/** Stand-in for UMP's ConsentInformation: keeps the answer the consent form got. */
public class ConsentInfo {
    public final RateBinding binding = new RateBinding();
    public boolean consentGiven;
}
