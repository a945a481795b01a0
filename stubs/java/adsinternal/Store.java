package adsinternal;

import android.os.RemoteException;

/** Stand-in for AdMob's internal ads service. */
public class Store {
    public void updateConfiguration(ConfigurationParcel parcel) throws RemoteException {
    }
}
