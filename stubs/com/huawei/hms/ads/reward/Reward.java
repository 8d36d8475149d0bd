// Stand-in for the Huawei HMS Ads SDK (not served by the registries): only what the adapters call.
package com.huawei.hms.ads.reward;

/** The reward that a watched ad grants. */
public class Reward {
}
