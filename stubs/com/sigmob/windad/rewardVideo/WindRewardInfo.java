// Stand-in for the Sigmob ad SDK (not served by the registries): only what the adapters call.
package com.sigmob.windad.rewardVideo;

/** The reward that a watched video grants. */
public class WindRewardInfo {
}
