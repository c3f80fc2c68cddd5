/*
 * Resolves a media item's mid-roll ads into playback seconds and answers which mid-roll applies at
 * or before a position. parseAds must run first: it converts each roll's time, taking the total
 * duration from video details or, when that is 0, from audio details. It groups rolls by second in
 * midRollMap and keeps the distinct seconds, sorted, in midRollTimes. Lookups search that list,
 * and removeMidRollsAt drops a second from both collections, after which no lookup returns it.
 */
package com.selmeto.tvod.common.player;

import android.util.Log;

import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.data.AdRoll;
import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.model.AdPlaybackData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdUtil {

	private static final String TAG = "AdUtil";

	private final MediaDetails mediaDetails;
	private final MediaDetails.AdData adData;
	/**
	 * Distinct roll seconds, one entry per key of midRollMap; ascending after parseAds, which the
	 * binary search in getNearestMidRollIndex relies on.
	 */
	private final List<Integer> midRollTimes = new ArrayList<>();
	private final Map<Integer, List<AdRoll>> midRollMap = new HashMap<>();

	public AdUtil(MediaDetails mediaDetails) {
		this.mediaDetails = mediaDetails;
		this.adData = mediaDetails.getAdData();
	}

	public void parseAds() {
		int totalDuration = CommonUtils.getVideoDurationInt(mediaDetails.getVideoDetails().getDuration(), CommonUtils.DURATION.TOTAL_SEC);

		if (totalDuration == 0) {
			totalDuration = CommonUtils.getVideoDurationInt(mediaDetails.getAudioDetails().getDuration(), CommonUtils.DURATION.TOTAL_SEC);
		}

		Log.d(TAG, "totalDuration: " + totalDuration);

		if (adData.hasMidRoll()) {
			for (AdRoll midRoll : adData.getMidRolls()) {
				if (midRoll.getDurationType() == Constants.DURATION_TYPE_PERCENTAGE) { //Per
					int per = CommonUtils.parseInt(midRoll.getRollTime());
					// Percentage rolls are resolved against the total: 3600 s at "25" gives 3600 *
					// 25 / 100 = 900; integer division drops fractions, so 3601 s also gives 900.
					int playAdAt = totalDuration * per / 100;

					midRoll.setRollTimeSec(playAdAt);

					addRollToMap(playAdAt, midRoll);
				} else {
					int playAdAt = CommonUtils.parseInt(midRoll.getRollTime());

					midRoll.setRollTimeSec(playAdAt);

					addRollToMap(playAdAt, midRoll);
				}
			}
		}

		Log.d(TAG, "MidRollTimes Un Sorted: " + Arrays.toString(midRollTimes.toArray()));

		Collections.sort(midRollTimes);

		Log.d(TAG, "MidRollTimes Sorted: " + Arrays.toString(midRollTimes.toArray()));
	}

	/**
	 * The first roll at a second creates its list and records the second in midRollTimes; later
	 * rolls at the same second only append, so times stay unique. Callers set rollTimeSec to
	 * rollTime first, so both refer to the same second.
	 */
	private void addRollToMap(final int rollTime, final AdRoll adRoll) {
		if (midRollMap.containsKey(rollTime)) {
			midRollMap.get(rollTime).add(adRoll);
		} else {
			List<AdRoll> adRolls = new ArrayList<>();

			adRolls.add(adRoll);

			midRollMap.put(rollTime, adRolls);

			midRollTimes.add(adRoll.getRollTimeSec());
		}
	}

	public int getMidRollIndexAt(final int timeInSec) {
		if (midRollTimes.contains(timeInSec)) {
			return midRollTimes.indexOf(timeInSec);
		} else return -1;
	}

	/**
	 * Example with times [300, 900, 1500]: time 1000 is not found, binarySearch returns -3, giving
	 * index 1 (900); time 200 returns -1, giving -1, so no mid-roll.
	 */
	public int getNearestMidRollIndex(final int time) {
		Log.d(TAG, "getNearestMidRollIndex: Incoming Time - " + time);
		Log.d(TAG, "getNearestMidRollIndex: All Mid Rolls - " + Arrays.toString(midRollTimes.toArray()));
		// Index of the last mid-roll before the given time; negative when the time is an exact mid-roll or none precedes it
		int binarySearchIndex = -Collections.binarySearch(midRollTimes, time) - 2;
		Log.d(TAG, "getNearestMidRollIndex: binarySearchIndex -> " + binarySearchIndex);
		if (binarySearchIndex >= 0) {
			Log.d(TAG, "getNearestMidRollIndex: " + midRollTimes.get(binarySearchIndex));

			return binarySearchIndex;
		} else {
			Log.d(TAG, "getNearestMidRollIndex: Not Found");

			return -1;
		}
	}

	/**
	 * An exact hit returns that second's rolls whatever startFrom is; otherwise the latest earlier
	 * roll is returned only if it lies strictly after startFrom, else null. With times [300, 900],
	 * time 1000 and startFrom 500 return the rolls at 900, while startFrom 950 returns null.
	 */
	public AdPlaybackData getNearestMidRoll(int time, int startFrom) {
		AdPlaybackData adPlaybackData = null;
		List<AdRoll> midRolls;
		int index;
		int exactIndex = getMidRollIndexAt(time);
		if (exactIndex >= 0) {
			midRolls = getMidRollsAt(time);
			adPlaybackData = AdPlaybackData.buildMidRollData(time, midRolls);

			Log.d(TAG, "Mid Roll Size: " + midRolls.size());
			return adPlaybackData;
		} else {
			index = getNearestMidRollIndex(time);
		}

		if (index >= 0) {
			int nearestMidRollTime = getMidRollTimeAt(index);
			Log.d(TAG, "checkNearestMidRoll: Nearest Mid Roll ad at - " + nearestMidRollTime + ", Scrubbing started at - " + startFrom);
			if (nearestMidRollTime > startFrom) {
				midRolls = getMidRollsAt(nearestMidRollTime);
				adPlaybackData = AdPlaybackData.buildMidRollData(nearestMidRollTime, midRolls);

				Log.d(TAG, "Mid Roll Size: " + midRolls.size());
			}
		}
		return adPlaybackData;
	}

	public AdPlaybackData getNearestMidRollForResume(int time) {
		return getNearestMidRoll(time, 0);
	}

	public int getMidRollTimeAt(int i) {
		if (midRollTimes.size() > i) {
			return midRollTimes.get(i);
		} else return -1;
	}

	public List<AdRoll> getMidRollsAt(int sec) {
		if (midRollMap.containsKey(sec)) {
			return midRollMap.get(sec);
		} else return null;
	}

	public void removeMidRollsAt(int sec) {
		// Integer.valueOf selects List.remove(Object), removing the value rather than the element
		// at index sec; the map entry is removed too so both collections stay in step.
		midRollTimes.remove(Integer.valueOf(sec));

		Log.d(TAG, "----------------------------------------");
		Log.d(TAG, "MidRollTimes: " + Arrays.toString(midRollTimes.toArray()));

		midRollMap.remove(sec);
	}

	public boolean hasMidRoll() {
		return !midRollMap.isEmpty();
	}

	public boolean hasPostRoll() {
		return adData.getPostRoll() != null;
	}

	public AdRoll getPostRoll() {
		return adData.getPostRoll();
	}

	private static class AdSorter implements Comparator<AdRoll> {
		@Override
		public int compare(AdRoll o1, AdRoll o2) {
			return o1.getRollTimeSec() - o2.getRollTimeSec();
		}
	}

}
