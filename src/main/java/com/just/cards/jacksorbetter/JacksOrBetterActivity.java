/*
 * Wires the five card images, their hold markers, the bet buttons and the Deal/Draw button to a
 * JacksOrBetter game, which reports back through the JacksOrBetterListener callbacks that redraw
 * the views. Clicks turn into game calls, and the game's State decides which ones take effect:
 * bets and Deal act in State.Deal, holds and Draw act in State.Draw. The Deal button does both
 * jobs, so its label is switched in onDeal and onGameOver.
 */
package com.just.cards.jacksorbetter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.just.cards.jacksorbetter.Card.Value;
import com.just.cards.jacksorbetter.JacksOrBetter.State;

/**
 * The main screen: five cards with their hold markers, the bet buttons and Deal/Draw.
 */
public class JacksOrBetterActivity extends Activity implements JacksOrBetterListener, View.OnClickListener
{
	/**
	 * What Add Credits gives: the credits a new game starts with.
	 */
	private static final int START_CREDITS = 100;

	/**
	 * Package-private, so the Robolectric tests can reach the game directly.
	 */
	JacksOrBetter game;
	/**
	 * Slot i of both arrays is card position i.
	 */
	private ImageView[] ivCards = new ImageView[5];
	private ImageView[] ivHolds = new ImageView[5];
	private TextView tvGameStatus;
	private TextView tvGameWin;
	private Button btnBetOne;
	private Button btnBetMax;
	private Button btnDeal;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		int[] cardIds = { R.id.ivCard1, R.id.ivCard2, R.id.ivCard3, R.id.ivCard4, R.id.ivCard5 };
		int[] holdIds = { R.id.ivHold1, R.id.ivHold2, R.id.ivHold3, R.id.ivHold4, R.id.ivHold5 };
		for (int i = 0; i < 5; i++)
		{
			ivCards[i] = findViewById(cardIds[i]);
			ivHolds[i] = findViewById(holdIds[i]);
			// The Integer tag is what the default branch of onClick casts back to find the
			// position, for a card and its marker alike.
			ivCards[i].setTag(i);
			ivHolds[i].setTag(i);
			ivCards[i].setOnClickListener(this);
			ivHolds[i].setOnClickListener(this);
		}
		tvGameStatus = findViewById(R.id.tvGameStatus);
		tvGameWin = findViewById(R.id.tvGameWin);
		btnBetOne = findViewById(R.id.btnBetOne);
		btnBetMax = findViewById(R.id.btnBetMax);
		btnDeal = findViewById(R.id.btnDeal);
		btnBetOne.setOnClickListener(this);
		btnBetMax.setOnClickListener(this);
		btnDeal.setOnClickListener(this);

		game = new JacksOrBetter();
		// The listener is set before doStartup, so any callback made during startup reaches this
		// activity.
		game.setListener(this);
		game.doStartup();

		// With a default of false, the dialog shows until "don't show again" stores true.
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.prefKeyDoNotShowOpeningDialog), false))
		{
			showOpeningDialog();
		}
	}

	private void showOpeningDialog()
	{
		// Close has a null listener, so it only dismisses the dialog. apply writes the flag
		// asynchronously.
		new AlertDialog.Builder(this).setTitle(R.string.openingDialogTitle).setMessage(R.string.openingDialogMessage)
			.setPositiveButton(R.string.openingDialogClose, null)
			.setNegativeButton(R.string.openingDialogDontShowAgain, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					PreferenceManager.getDefaultSharedPreferences(JacksOrBetterActivity.this).edit()
						.putBoolean(getString(R.string.prefKeyDoNotShowOpeningDialog), true).apply();
				}
			}).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.jacks_or_better, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.mnuAddCredits:
			// The bet buttons stay disabled mid-hand even after credits are added, because
			// onBetStatusChanged also requires State.Deal.
			game.giveCredits(START_CREDITS);
			return true;
		case R.id.mnuResetBet:
			// Between deal and draw the hand is paid at its bet.
			if (game.getState() == State.Deal)
			{
				game.resetBet();
			}
			return true;
		case R.id.mnuPayTable:
			startActivity(new Intent(this, PayTableActivity.class));
			return true;
		case R.id.mnuAbout:
			showOpeningDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnBetOne:
			game.betOne();
			break;
		case R.id.btnBetMax:
			game.betMax();
			break;
		case R.id.btnDeal:
			// A second press in Draw state draws, then scores the drawn hand, then sets up the
			// next game. Otherwise it deals only with a positive bet.
			if (game.getState() == State.Draw)
			{
				game.draw();
				game.checkWin();
				game.setupNextGame();
			} else if (game.getBet() > 0)
			{
				game.deal();
			}
			break;
		default:
			// Only card and hold views reach this branch. Both carry the position tag.
			int index = (Integer)v.getTag();
			if (game.getState() == State.Draw)
			{
				game.setHold(!game.isHeld(index), index);
				showHold(index);
			}
		}
	}

	private void showHold(int index)
	{
		// Resource 0 clears the image, so an unheld card shows no marker.
		ivHolds[index].setImageResource(game.isHeld(index) ? R.drawable.icon_spade : 0);
	}

	/**
	 * Each card's drawable is named suit_rank, e.g. heart_ace, club_10 and back_back.
	 */
	private void showCard(int index, Card card)
	{
		Value value = card.getValue();
		// Ranks below Jack become numbers: Two has ordinal 0 and gives "2", and Ten has ordinal 8
		// and gives "10". Others keep their name, so Diamond Five gives "diamond_5" and Back/Back
		// gives "back_back".
		String rank = value.ordinal() < Value.Jack.ordinal() ? String.valueOf(value.ordinal() + 2) : value.name();
		String name = (card.getSuit().name() + "_" + rank).toLowerCase();
		ivCards[index].setImageResource(getResources().getIdentifier(name, "drawable", getPackageName()));
	}

	private void showCards(Card[] cards)
	{
		for (int i = 0; i < cards.length; i++)
		{
			// A null entry leaves that slot's previous image in place.
			if (cards[i] != null)
			{
				showCard(i, cards[i]);
			}
		}
	}

	@Override
	public void onStartup(Card[] cards)
	{
		showCards(cards);
		onBetStatusChanged(game.canBetOne(), game.canBetMax());
	}

	@Override
	public void onWin(JacksOrBetter.Win win)
	{
		game.payWin(win);
		// The win_title array is indexed by the Win ordinal, so its order must follow the Win
		// enum.
		tvGameWin.setText(getResources().getStringArray(R.array.win_title)[win.ordinal()]);
	}

	@Override
	public void onDraw(Card[] cards, boolean[] holds)
	{
		showCards(cards);
	}

	@Override
	public void onDeal(Card[] cards)
	{
		showCards(cards);
		btnDeal.setText(R.string.draw);
		tvGameWin.setText(R.string.defaultTvGameWin);
		onBetStatusChanged(game.canBetOne(), game.canBetMax());
	}

	@Override
	public void onBetOne(int bet)
	{
		// onBetStatusChanged follows and shows the bet.
	}

	@Override
	public void onBetMax(int bet)
	{
		// onBetStatusChanged follows and shows the bet.
	}

	@Override
	public void onBetStatusChanged(boolean isBetOneEnabled, boolean isBetMaxEnabled)
	{
		// The bet is fixed from deal to draw.
		boolean isBetting = game.getState() == State.Deal;
		// Betting is locked from deal to draw whatever the game allows, while Deal is enabled
		// whenever the bet is positive.
		btnBetOne.setEnabled(isBetting && isBetOneEnabled);
		btnBetMax.setEnabled(isBetting && isBetMaxEnabled);
		btnDeal.setEnabled(game.getBet() > 0);
		// The out-of-credits message appears only with no bet and no room for one more. For
		// example, losing a bet of 5 with 5 credits left.
		if (game.getBet() == 0 && !game.canBetOne())
		{
			tvGameStatus.setText(R.string.out_of_credits);
		} else
		{
			tvGameStatus.setText(getString(R.string.default_game_status, game.getCredits()) + " "
				+ getString(R.string.betStatusPrefix) + " " + game.getBet());
		}
	}

	@Override
	public void onGameOver()
	{
		// Redrawing every marker from the game's hold flags clears the markers left from the last
		// hand.
		btnDeal.setText(R.string.deal);
		for (int i = 0; i < 5; i++)
		{
			showHold(i);
		}
	}
}
