/*
 * Tests the lobby shop, purchases and the dynamic shop against the test server. Each test logs in
 * as a guest, opens a shop dialog through host clicks and reads its grid or list rows with rows.
 * Purchases are followed through the purchaseInit# and purchaseUpdate# lines the server receives
 * and through the SKUs the consume listener reports. The @Before and @After methods wrap
 * StoreManager.consumeListener and then put it back, so the recorded SKUs and the paid switch are
 * confined to one test. pushCart and the low-balance helpers change server-driven state, and they
 * wait until the app has applied it.
 */
package com.torranix.inbetween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import com.torranix.inbetween.billing.util.ActivityResultHandler;
import com.torranix.inbetween.common.SlotGame;

/** Shop, purchase with the billing stand-in and the dynamic shop, from the lobby. */
public class ShopTest extends AppTestBase {

	/**
	 * Holds the SKUs passed to the consume listener, in order. The paid test looks for chips_6
	 * here, and the unpaid test requires the list to stay empty.
	 */
	private final List<String> consumed = new ArrayList<String>();
	/**
	 * Keeps the app's own listener, so the wrapper can forward to it and unpaidAgain can restore
	 * it.
	 */
	private ActivityResultHandler.ConsumeFinishedListener consumeListener;

	@Before
	public void freshLobbyAndBilling() {
		consumeListener = StoreManager.consumeListener;
		// The wrapper records the SKU and then calls the original listener, so the app's consume
		// handling still runs and credits the purchase.
		StoreManager.consumeListener = (purchase, result) -> {
			consumed.add(purchase.getSku());
			consumeListener.onConsumeFinished(purchase, result);
		};
	}

	@After
	public void unpaidAgain() {
		// Resets the billing switch, so a test that set it to paid does not carry that into the
		// next one.
		ActivityResultHandler.setPaidForTest(false);
		StoreManager.consumeListener = consumeListener;
	}

	@Test
	public void shopShowsOffersWithStorePricesAndSwitchesTabs() {
		loginAsGuest();
		openShop();
		Dialog shop = StoreManager.shopDialog;
		assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_chips_shop).getVisibility());
		// The chips grid lists packs from the largest to the smallest, each with the store price
		// beside its amount.
		assertEquals("[1,600,000 CHIPS BUY FOR $49.99, 700,000 CHIPS BUY FOR $19.99, 300,000 CHIPS BUY FOR $9.99, "
				+ "120,000 CHIPS BUY FOR $4.99, 50,000 CHIPS BUY FOR $1.99, 10,000 CHIPS BUY FOR $0.99]",
				rows(shop, R.id.gv_chips_shop, R.id.tv_chip_price, R.id.shop_chip_value).toString());

		assertTrue(host.click("bt_coins"));
		assertEquals(View.GONE, shop.findViewById(R.id.rl_chips_shop).getVisibility());
		assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_coins_shop).getVisibility());
		assertEquals("16,000 COINS BUY FOR $49.99", rows(shop, R.id.gv_coins_shop, R.id.tv_coin_price, R.id.shop_coin_value).get(0));
		assertTrue(host.click("bt_chips"));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_chips_shop).getVisibility());
		assertEquals(View.GONE, shop.findViewById(R.id.rl_coins_shop).getVisibility());
	}

	@Test
	public void offersWithoutStorePriceAreLeftOutAndNoOffersAsksToTryLater() {
		loginAsGuest();
		// coins_9 and chips_9 have no store price, so they are left out. Only coins_2 remains, at
		// $1.99, and the chips grid ends up with no rows at all.
		pushCart("Coins@USD:coins_9:0:0:900,USD:coins_2:5:25:500$Chips@USD:chips_9:0:0:90000");
		openShop();
		assertTrue(host.click("bt_coins"));
		assertEquals("[500 COINS BUY FOR $1.99]", rows(StoreManager.shopDialog, R.id.gv_coins_shop, R.id.tv_coin_price, R.id.shop_coin_value).toString());
		assertEquals(0, ((AdapterView<?>) StoreManager.shopDialog.findViewById(R.id.gv_chips_shop)).getAdapter().getCount());

		// With an empty Chips section and no priced coins, opening the shop shows the try-again
		// alert instead of the shop dialog.
		pushCart("Coins@USD:coins_9:0:0:900$Chips@");
		assertTrue(host.click("lobby_shop_button"));
		assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(R.id.statusalert) != null));
		assertEquals("Please try again later.", text(dialog(), R.id.statusalert));
		assertFalse(StoreManager.shopDialog.isShowing());
	}

	@Test
	public void unpaidPurchaseIsReportedAsFailedAndShopStaysUsable() {
		loginAsGuest();
		openShop();
		assertTrue(host.click("shop_chip_value"));
		String init = waitForLine("purchaseInit#");
		assertNotNull(init);
		// The init line has the form sku:payload:currency:price:source. The payload is the second
		// ':' field and is reused unchanged in the update line.
		String payload = init.split(":")[1];
		assertEquals("purchaseInit#chips_6:" + payload + ":USD:49.99:shop", init);
		assertTrue(payload.startsWith(LobbyActivity.playerCode + "_"));
		// Without payment, the update reports "fail - StoreError" for the same SKU and payload.
		assertEquals("purchaseUpdate#chips_6:" + payload + ":USD:49.99:fail - StoreError:shop", waitForLine("purchaseUpdate#"));
		assertTrue(waitFor(() -> "end".equals(StoreManager.purchaseState)));
		assertTrue(StoreManager.shopDialog.isShowing());
		// The balance stays at the guest's 10000, because a failed purchase credits nothing.
		assertEquals("10000", text(LobbyActivity.instance, R.id.lobby_chips_text));

		assertTrue(host.click("bt_coins"));
		assertTrue(host.click("shop_coin_value"));
		assertTrue(waitFor(() -> count("purchaseUpdate#coins_6:") == 1));
		// Neither failed purchase reaches the consume listener.
		assertTrue(consumed.isEmpty());
	}

	@Test
	public void paidPurchaseIsConsumedAndCreditedOnTheLobby() {
		LobbyActivity lobby = loginAsGuest();
		ActivityResultHandler.setPaidForTest(true);
		openShop();
		assertTrue(host.click("shop_chip_value"));
		String update = waitForLine("purchaseUpdate#");
		assertNotNull(update);
		// In a paid update the payload is the player code, "_" and 14 digits, and the result
		// "success" is followed by two non-empty fields before the source.
		assertTrue(update, update.matches("purchaseUpdate#chips_6:" + LobbyActivity.playerCode + "_\\d{14}:USD:49\\.99:success:[^:]+:[^:]+:shop"));
		assertTrue(waitFor(() -> consumed.contains("chips_6")));

		assertTrue(waitFor(() -> dialog() instanceof AlertDialog));
		// The alert shows +2,000,000 chips. The lobby starts from 10000, so the balance it counts
		// up to is 10000 + 2,000,000 = 2010000.
		assertEquals("Purchase successful!\n+2,000,000 Chips", text(dialog(), android.R.id.message));
		assertFalse(StoreManager.shopDialog.isShowing());
		// the lobby counts its balance up to the new one
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("2010000", text(lobby, R.id.lobby_chips_text));
		((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("2010000", text(lobby, R.id.lobby_chips_text));
	}

	@Test
	public void lowBalanceOfferOpensDynamicShopOnLobby() {
		openDynamicShopFromSlotOffer();
		Dialog shop = StoreManager.dynamicShopDialog;
		// The chips info panel shows by default, and the coins panel stays hidden until bt_coins
		// is clicked.
		assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_shop_chips_info).getVisibility());
		assertEquals(View.GONE, shop.findViewById(R.id.rl_shop_coins_info).getVisibility());
		// best offer: the chips pack covering ten maximum slot bets, its bonus raised by the league bonus
		assertEquals("50,000", text(shop, R.id.tv_chips_stoke_value));
		assertEquals("5,000", text(shop, R.id.tv_bonus_chips_stock_value));
		assertEquals("$1.99", text(shop, R.id.tv_chips_stoke_price));
		assertEquals(6, ((AdapterView<?>) shop.findViewById(R.id.lv_lobby_chips)).getAdapter().getCount());
		assertEquals("[1,600,000 480,000 $49.99]", rows(shop, R.id.lv_lobby_chips, R.id.tv_chips_item_stoke_value,
				R.id.tv_bonus_chips_item_stock_value, R.id.tv_chips_item_stoke_price).subList(0, 1).toString());
		assertTrue(host.click("bt_coins"));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_shop_coins_info).getVisibility());
		// The best coins offer is the 500 pack. The init line below shows it is coins_2 at $1.99,
		// with the source bestbonus.
		assertEquals("500", text(shop, R.id.tv_coins_stoke_value));
		assertEquals("[16,000 4,800 $49.99]", rows(shop, R.id.lv_lobby_coins, R.id.tv_coins_stoke_item_value,
				R.id.tv_bonus_coins_stock_item_value, R.id.tv_coins_stoke_item_price).subList(0, 1).toString());

		assertTrue(host.click("bt_coins_buy"));
		String init = waitForLine("purchaseInit#");
		assertNotNull(init);
		assertTrue(init, init.matches("purchaseInit#coins_2:.*:USD:1\\.99:bestbonus"));
		assertNotNull(waitForLine("purchaseUpdate#coins_2:"));

		// The cointv view shows coins on the coins tab and play chips on the chips tab. The coins
		// value changes to 60, then after switching tabs the view reads the new playchips value of
		// 80.
		push("update#playchips:70,inplaychips:70,realchips:0,coins:60");
		assertTrue(waitFor(() -> "60".equals(text(shop, R.id.cointv))));
		assertTrue(host.click("bt_chips"));
		push("update#playchips:80,inplaychips:80,realchips:0,coins:60");
		assertTrue(waitFor(() -> "80".equals(text(shop, R.id.cointv))));
	}

	@Test
	public void storedDynamicShopOpensAgainWithoutAskingTheServer() {
		openDynamicShopFromSlotOffer();
		assertTrue(host.click("iv_shop_close"));
		assertTrue(waitFor(() -> !StoreManager.dynamicShopDialog.isShowing()));
		takeLowBalanceOffer();
		assertTrue(waitFor(() -> StoreManager.dynamicShopDialog.isShowing()));
		// Only one dShop# line reaches the server, because the second opening reuses the stored
		// dynamic shop.
		assertEquals(1, count("dShop#"));
	}

	private void openShop() {
		assertTrue(host.click("lobby_shop_button"));
		// The shop dialog is created asynchronously, so the helper waits until it exists and is
		// showing.
		assertTrue(waitFor(() -> StoreManager.shopDialog != null && StoreManager.shopDialog.isShowing()));
	}

	/** From the lobby with a low balance: the slot machine's MAX bet brings the low-balance offer, its buy button the dynamic shop. */
	private void openDynamicShopFromSlotOffer() {
		loginAsGuest();
		// The balance drops to 50, below one maximum slot bet, which brings up the low-balance
		// offer.
		push("update#playchips:50,inplaychips:50,realchips:0,coins:50");
		assertTrue(waitFor(() -> "50".equals(LobbyActivity.chipsValue)));
		takeLowBalanceOffer();
		assertEquals("dShop#slot", waitForLine("dShop#"));
		assertTrue(waitFor(() -> StoreManager.dynamicShopDialog != null && StoreManager.dynamicShopDialog.isShowing()));
		// The dialog's context wraps the lobby activity, which shows it opened on the lobby and
		// not on the slot dialog. The slot dialog is closed at this point.
		assertSame(LobbyActivity.instance, ((ContextWrapper) StoreManager.dynamicShopDialog.getContext()).getBaseContext());
		assertFalse(SlotGame.slotDialog.isShowing());
	}

	private void takeLowBalanceOffer() {
		assertTrue(host.click("lobby_slot_button"));
		assertTrue(waitFor(() -> SlotGame.slotDialog != null && SlotGame.slotDialog.isShowing()));
		assertTrue(host.click("slot_max"));
		assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(R.id.yes) != null));
		// The alert text, including its missing space, must match exactly.
		assertEquals("In-sufficient lobby balance.Best Offers only for you.", text(dialog(), R.id.statusalert));
		assertTrue(host.click("yes"));
	}

	/** The texts of each row the grid or list shows (once it shows rows), joined by spaces. */
	private List<String> rows(Dialog dialog, int listId, int... textIds) {
		AdapterView<?> list = (AdapterView<?>) dialog.findViewById(listId);
		// The result of waitFor is ignored. If no rows appear, an empty list is returned, and the
		// caller's comparison then fails.
		waitFor(() -> list.getChildCount() > 0);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			for (int id : textIds) {
				// Text IDs are read in the order given. A space goes before every text except the
				// first, so a row reads like "500 COINS BUY FOR $1.99".
				row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
			}
			rows.add(row.toString());
		}
		return rows;
	}

	/** The server sends these offers as the player's cart. */
	private void pushCart(String cart) {
		// The line has the form PLAYER_CART#<player code>#<cart>. In the cart, sections are
		// separated by '$' and offers by ','.
		push("PLAYER_CART#" + LobbyActivity.playerCode + "#" + cart);
		// The helper waits until the exact cart string is stored under cartDetails, so the next
		// shop opening uses the new offers.
		assertTrue(waitFor(() -> cart.equals(LobbyActivity.instance.getSharedPreferences("PLAYER_CART_DETAILS", Context.MODE_PRIVATE).getString("cartDetails", ""))));
	}
}
