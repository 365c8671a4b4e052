/*
 * Callback telling whether a reward was earned, with the caller's parameter handed back unchanged,
 * as in "true coins".
 */
package celb.work;

public interface IRewardCall {
    void onReward(boolean isReward, String param);
}
