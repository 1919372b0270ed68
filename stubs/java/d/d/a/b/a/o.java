// Stand-in for the Mobile Ads RequestConfiguration (d.d.a.b.a.o).
package d.d.a.b.a;

import java.util.List;

public class o {
    public final List<String> testDeviceIds;

    /** (tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds, unused) */
    public o(int childDirected, int underAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, Object unused) {
        this.testDeviceIds = testDeviceIds;
    }
}
