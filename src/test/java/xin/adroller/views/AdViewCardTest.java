/*
 * Checks AdViewCard, which shows one native ad from the networks of the add-roll-native unit.
 * setUp stores the backend's config.json directly with AppConfig.save, so no fetch is needed, and
 * builds the card from colour attributes. Each test switches networks off through the SDKs' static
 * setNoFill, loads the card, and checks which network the callback names, the card's visibility
 * and the colours of the ad's views. tearDown turns every network back on, because those flags are
 * static and would otherwise carry into later tests.
 */
package xin.adroller.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.mobfox.android.MobfoxSDK;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.talleza.utilities.TallezaUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import xin.adroller.R;
import xin.adroller.model.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AdViewCardTest {
  private final List<String> results = new ArrayList<>();
  private AdViewCard card;

  @Before
  public void setUp() throws Exception {
    TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
    // Reads the same config.json the backend serves from Backend.DATA and saves it as the stored
    // configuration.
    AppConfig.save(new String(Files.readAllBytes(new File(Backend.DATA, "adroller/config.json").toPath()), "UTF-8"));
    Activity activity = Robolectric.setupActivity(Activity.class);
    // Each colour is an ARGB hex string, and the tests expect the same value back as an int; for
    // example, #ff102030 comes back as 0xff102030 on the ad's background.
    card = new AdViewCard(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.adUnitId, "add-roll-native")
        .addAttribute(R.attr.cardBackgroundColor, "#ff102030")
        .addAttribute(R.attr.cardTitleColor, "#ff405060")
        .addAttribute(R.attr.cardButonBackgroundColor, "#ff708090")
        .addAttribute(R.attr.cardButonTextColor, "#ffa0b0c0")
        .build());
    // The card goes into the activity as its content, matching the parent's width, before any
    // load.
    activity.setContentView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @After
  public void tearDown() {
    MobileAds.setNoFill(false);
    StartAppSDK.setNoFill(false);
    MobfoxSDK.setNoFill(false);
  }

  private void load() {
    // The callback keeps only the network name that each load reports; the second test expects
    // none when nothing fills.
    card.load((network, message) -> results.add(network));
    // Runs the main looper's queued work, so the load has finished before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void showsTheNativeAdOfTheFirstNetworkThatFillsInItsColours() {
    // With AdMob off, StartApp is expected to fill first, and it is expected to be the only
    // network reported.
    MobileAds.setNoFill(true);
    load();
    assertEquals(Collections.singletonList("startapp"), results);
    assertEquals(View.VISIBLE, card.getVisibility());
    // The shown ad is the first child of the card's container.
    View ad = AdViewCard.getContainer(card).getChildAt(0);
    // The StartApp native ad's details are expected as the view's tag.
    assertTrue(ad.getTag() instanceof NativeAdDetails);
    assertEquals(0xff102030, ((ColorDrawable) ad.getBackground()).getColor());
    assertEquals(0xff405060, ((TextView) ad.findViewById(R.id.title)).getCurrentTextColor());
    TextView button = ad.findViewById(R.id.callToAction);
    assertEquals(0xff708090, ((ColorDrawable) button.getBackground()).getColor());
    assertEquals(0xffa0b0c0, button.getCurrentTextColor());
    // Colours left out keep the layout's own.
    assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.adroller_card_summary_color),
        ((TextView) ad.findViewById(R.id.summary)).getCurrentTextColor());
  }

  @Test
  public void reportsNoneWhenNoNetworkFills() {
    // With all three SDKs refusing to fill, the callback is expected to report the single name
    // none, the card to become GONE and its container to stay empty.
    MobileAds.setNoFill(true);
    StartAppSDK.setNoFill(true);
    MobfoxSDK.setNoFill(true);
    load();
    assertEquals(Collections.singletonList("none"), results);
    assertEquals(View.GONE, card.getVisibility());
    assertEquals(0, AdViewCard.getContainer(card).getChildCount());
  }
}
