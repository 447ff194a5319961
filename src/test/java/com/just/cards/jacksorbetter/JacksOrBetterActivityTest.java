/*
 * Drives the main screen through real clicks and menu items and reads the results back from the
 * views. The tests reach into activity.game to set credits or plant a hand. Each test gets a fresh
 * activity from start, and images are compared by the resource id they were created from.
 */
package com.just.cards.jacksorbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import com.just.cards.jacksorbetter.Card.Suit;
import com.just.cards.jacksorbetter.Card.Value;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JacksOrBetterActivityTest
{
	private static final int[] CARDS = { R.id.ivCard1, R.id.ivCard2, R.id.ivCard3, R.id.ivCard4, R.id.ivCard5 };
	private static final int[] HOLDS = { R.id.ivHold1, R.id.ivHold2, R.id.ivHold3, R.id.ivHold4, R.id.ivHold5 };

	/**
	 * A pair below jacks, which scores No Win.
	 */
	private static final Card[] PAIR_OF_TENS = { Card.getCard(Suit.Heart, Value.Ten), Card.getCard(Suit.Club, Value.Ten),
		Card.getCard(Suit.Spade, Value.Two), Card.getCard(Suit.Spade, Value.Four), Card.getCard(Suit.Heart, Value.Six) };

	private JacksOrBetterActivity activity;

	@Before
	public void start()
	{
		activity = Robolectric.setupActivity(JacksOrBetterActivity.class);
	}

	private String text(int id)
	{
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	private boolean enabled(int id)
	{
		return activity.findViewById(id).isEnabled();
	}

	private void click(int id)
	{
		activity.findViewById(id).performClick();
	}

	private int image(int id)
	{
		ImageView view = activity.findViewById(id);
		// 0 means no drawable, matching the resource 0 that showHold sets.
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Bets, deals, puts the given hand in place and holds all of it, then draws.
	 */
	private void play(int betClicks, Card... hand)
	{
		// With betClicks 0, the bet left from the previous hand is reused.
		for (int i = 0; i < betClicks; i++)
		{
			click(R.id.btnBetOne);
		}
		click(R.id.btnDeal);
		for (int i = 0; i < 5; i++)
		{
			// Each planted card is clicked to hold it, so the draw keeps all five and scores
			// exactly this hand.
			activity.game.replaceCard(i, hand[i]);
			click(CARDS[i]);
		}
		click(R.id.btnDeal);
	}

	@Test
	public void startShowsCardBacksCreditsAndNoBet()
	{
		assertEquals("Jacks or Better", text(R.id.tvTitle));
		for (int i = 0; i < 5; i++)
		{
			assertEquals(R.drawable.back_back, image(CARDS[i]));
			assertEquals(0, image(HOLDS[i]));
		}
		// The status reads "Credits: N Bet: M".
		assertEquals("Credits: 100 Bet: 0", text(R.id.tvGameStatus));
		assertTrue(enabled(R.id.btnBetOne));
		assertTrue(enabled(R.id.btnBetMax));
		assertFalse(enabled(R.id.btnDeal));
	}

	@Test
	public void dontShowAgainIsStoredAndAboutShowsTheDialogAgain()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Jacks or Better", shadowOf(dialog).getTitle().toString());
		// The negative button stores the flag, and idling the main looper lets its click handler
		// run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("doNotShowOpeningDialog", false));

		// A new activity with the flag stored opens no dialog, so the count stays at 1. About
		// shows the dialog regardless, which makes 2.
		Robolectric.setupActivity(JacksOrBetterActivity.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		shadowOf(activity).clickMenuItem(R.id.mnuAbout);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void betButtonsRaiseTheBet()
	{
		click(R.id.btnBetOne);
		assertEquals("Credits: 100 Bet: 1", text(R.id.tvGameStatus));
		// From 1, Bet Max goes to 5, and both bet buttons then disable.
		click(R.id.btnBetMax);
		assertEquals("Credits: 100 Bet: 5", text(R.id.tvGameStatus));
		assertFalse(enabled(R.id.btnBetOne));
		assertFalse(enabled(R.id.btnBetMax));
	}

	@Test
	public void dealTakesTheBetAndShowsFaces()
	{
		// With bet 0, Deal does nothing: the label stays and the cards remain backs.
		click(R.id.btnDeal);
		assertEquals("Deal", text(R.id.btnDeal));
		assertEquals(R.drawable.back_back, image(R.id.ivCard1));

		click(R.id.btnBetOne);
		click(R.id.btnDeal);
		assertEquals("Draw", text(R.id.btnDeal));
		// The bet is taken at deal: 100 - 1 = 99.
		assertEquals("Credits: 99 Bet: 1", text(R.id.tvGameStatus));
		for (int id : CARDS)
		{
			assertNotEquals(R.drawable.back_back, image(id));
		}
		assertFalse(enabled(R.id.btnBetOne));
		assertFalse(enabled(R.id.btnBetMax));
	}

	@Test
	public void tappingACardOrItsMarkerTogglesTheHold()
	{
		// Before a deal the state is not Draw, so tapping a card sets no hold.
		click(R.id.ivCard3);
		assertEquals(0, image(R.id.ivHold3));
		click(R.id.btnBetOne);
		click(R.id.btnDeal);
		click(R.id.ivCard3);
		assertTrue(activity.game.isHeld(2));
		assertEquals(R.drawable.icon_spade, image(R.id.ivHold3));
		click(R.id.ivHold3);
		assertFalse(activity.game.isHeld(2));
		assertEquals(0, image(R.id.ivHold3));
	}

	@Test
	public void drawReplacesUnheldCardsAndPaysTheHand()
	{
		click(R.id.btnBetOne);
		click(R.id.btnDeal);
		int[] dealt = new int[5];
		for (int i = 0; i < 5; i++)
		{
			dealt[i] = image(CARDS[i]);
		}
		// Only the first card is held, so the other four must change to new cards from the deck.
		click(R.id.ivCard1);
		click(R.id.btnDeal);
		assertEquals(dealt[0], image(R.id.ivCard1));
		for (int i = 1; i < 5; i++)
		{
			assertNotEquals(dealt[i], image(CARDS[i]));
		}
		assertEquals("Deal", text(R.id.btnDeal));
		assertEquals(0, image(R.id.ivHold1));
		assertTrue(enabled(R.id.btnBetOne));
		assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.win_title)).contains(text(R.id.tvGameWin)));
		// The bet of 1 survives the draw, ready for the next hand.
		assertEquals("Credits: " + activity.game.getCredits() + " Bet: 1", text(R.id.tvGameStatus));
	}

	@Test
	public void winsArePaidByThePayTableAtTheHandsBet()
	{
		play(5, Card.getCard(Suit.Spade, Value.Ten), Card.getCard(Suit.Spade, Value.Jack), Card.getCard(Suit.Spade, Value.Queen),
			Card.getCard(Suit.Spade, Value.King), Card.getCard(Suit.Spade, Value.Ace));
		assertEquals("Royal Flush", text(R.id.tvGameWin));
		// A royal flush at bet 5 gives 100 - 5 + 4000 = 4095.
		assertEquals(100 - 5 + 4000, activity.game.getCredits());

		play(0, PAIR_OF_TENS);
		assertEquals("No Win", text(R.id.tvGameWin));
		// The bet of 5 carries over, and losing it leaves 4095 - 5 = 4090.
		assertEquals(4095 - 5, activity.game.getCredits());
	}

	@Test
	public void losingTheLastCreditsShowsOutOfCredits()
	{
		activity.game.setCredits(5);
		// Losing all 5 credits leaves no bet and none possible.
		play(5, PAIR_OF_TENS);
		assertEquals("Out of credits. Add credits from the menu.", text(R.id.tvGameStatus));
		assertFalse(enabled(R.id.btnBetOne));
		assertFalse(enabled(R.id.btnDeal));
	}

	@Test
	public void addCreditsGivesTheStartingCredits()
	{
		// Zero credits and zero bet put the game in the out-of-credits state that Add Credits must
		// undo.
		activity.game.setCredits(0);
		activity.game.resetBet();
		shadowOf(activity).clickMenuItem(R.id.mnuAddCredits);
		assertEquals("Credits: 100 Bet: 0", text(R.id.tvGameStatus));
		assertTrue(enabled(R.id.btnBetOne));
	}

	@Test
	public void resetBetClearsTheBetOnlyOutsideAHand()
	{
		click(R.id.btnBetMax);
		shadowOf(activity).clickMenuItem(R.id.mnuResetBet);
		assertEquals("Credits: 100 Bet: 0", text(R.id.tvGameStatus));
		click(R.id.btnBetOne);
		click(R.id.btnDeal);
		// The mid-hand reset is ignored, so the bet stays 1.
		shadowOf(activity).clickMenuItem(R.id.mnuResetBet);
		assertEquals(1, activity.game.getBet());
	}

	@Test
	public void payTableMenuOpensThePayTable()
	{
		shadowOf(activity).clickMenuItem(R.id.mnuPayTable);
		assertEquals(PayTableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void betOneStopsAtTheCreditsAndAddingCreditsMidHandKeepsTheBet()
	{
		activity.game.setCredits(2);
		// Two clicks use up both credits, which disables Bet One and Bet Max.
		click(R.id.btnBetOne);
		click(R.id.btnBetOne);
		assertFalse(enabled(R.id.btnBetOne));
		assertFalse(enabled(R.id.btnBetMax));
		click(R.id.btnDeal);
		// Adding credits after the deal still leaves Bet One disabled, because betting is locked
		// until the draw.
		shadowOf(activity).clickMenuItem(R.id.mnuAddCredits);
		assertFalse(enabled(R.id.btnBetOne));
	}
}
