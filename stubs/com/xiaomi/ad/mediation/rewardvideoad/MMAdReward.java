// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: a reward that an ad grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
