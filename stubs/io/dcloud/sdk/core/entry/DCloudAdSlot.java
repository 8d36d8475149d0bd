// Stand-in for the ad core (the host program that loads the adapters): the slot the host hands to an adapter.
package io.dcloud.sdk.core.entry;

public class DCloudAdSlot {
    private final String slotId;
    private final String userId;
    private final String extra;

    public DCloudAdSlot(String slotId, String userId, String extra) {
        this.slotId = slotId;
        this.userId = userId;
        this.extra = extra;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtra() {
        return extra;
    }
}
