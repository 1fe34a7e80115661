// Stand-in for the ad service SDK, which no registry here serves: only what the game calls.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
}
