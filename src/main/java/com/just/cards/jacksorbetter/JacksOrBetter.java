/*
 * Runs one five-card draw poker round at a time: betOne or betMax set the wager, deal takes five
 * cards from a shuffled StandardDeck and charges the bet, draw replaces unheld cards, checkWin
 * classifies the final hand and payWin credits the pay-table amount. Each step reports through the
 * JacksOrBetterListener, so setListener must be called before any notifying method. Hand, holds,
 * bet, credit total and deck are mutable state shared by these calls. setupNextGame rewinds the
 * deck, clears holds and returns the state to Deal.
 */
package com.just.cards.jacksorbetter;

import android.util.Log;

import com.just.cards.jacksorbetter.Card.Suit;
import com.just.cards.jacksorbetter.Card.Value;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

public class JacksOrBetter
{
	private static final String TAG = "Game";

	public enum State
	{
		Deal, Draw
	};

	public enum Win
	{
		RoyalFlush, StraightFlush, FourOfAKind, FullHouse, Flush, Straight, ThreeOfAKind, TwoPair, JacksOrBetter, None
	};

	private JacksOrBetterListener listener;

	/**
	 * One flag per hand position; draw replaces only positions whose flag is false, and
	 * setupNextGame clears them all.
	 */
	private boolean[] holds = new boolean[5];
	private State state;
	/**
	 * Credit balance, starting at 100: deal subtracts the bet, while payWin and giveCredits add to
	 * it.
	 */
	private int total;
	/**
	 * 0 means nothing bet yet, otherwise 1 to MAX_BET, which also picks the PAY_TABLE row.
	 */
	private int bet;
	private StandardDeck deck;
	private Card[] hand;

	public JacksOrBetter()
	{
		Arrays.fill(holds, false);
		state = State.Deal;
		bet = 0;
		deck = new StandardDeck();
		deck.shuffle();
		hand = new Card[5];
		total = 100;
	}

	public boolean isHeld(int index)
	{
		return holds[index];
	}

	public void setHold(boolean isHeld, int index)
	{
		holds[index] = isHeld;
	}

	public JacksOrBetterListener getListener()
	{
		return listener;
	}

	public void setListener(JacksOrBetterListener listener)
	{
		this.listener = listener;
	}

	public void doStartup() {
		Card[] cards = { Card.getCard(Suit.Back, Value.Back),
						 Card.getCard(Suit.Back, Value.Back), 
						 Card.getCard(Suit.Back, Value.Back), 
						 Card.getCard(Suit.Back, Value.Back),
						 Card.getCard(Suit.Back, Value.Back)};
		listener.onStartup(cards);
	}
	
	/**
	 * Cycles the bet through 1 to MAX_BET: 4 gives (4+1)%5 = 0, mapped to 5, and 5 gives 6%5 = 1.
	 * Listeners get the new bet, then the recomputed button states.
	 */
	public int betOne()
	{
		bet = (bet + 1) % MAX_BET;
		if (bet == 0)
		{
			bet = MAX_BET;
		}
		listener.onBetOne(bet);
		listener.onBetStatusChanged(canBetOne(), canBetMax());
		return bet;
	}

	/**
	 * A bet already at the maximum stays unchanged, but listeners are still notified.
	 */
	public int betMax()
	{
		if (bet < MAX_BET)
		{
			bet = MAX_BET;
		}
		listener.onBetMax(bet);
		listener.onBetStatusChanged(canBetOne(), canBetMax());
		return bet;

	}

	/**
	 * Only while under MAX_BET and below the credits held, so a bet of 3 with 3 credits returns
	 * false.
	 */
	public boolean canBetOne()
	{
		return bet < MAX_BET && bet < total;
	}

	/**
	 * Requires the total to cover all MAX_BET credits.
	 */
	public boolean canBetMax()
	{
		return bet < MAX_BET && MAX_BET <= total;
	}

	public int getBet()
	{
		return bet;
	}

	/**
	 * Draws from the deck's current position; the bet is charged here rather than when placed.
	 */
	public Card[] deal()
	{
		state = State.Draw;
		hand = new Card[] { deck.draw(), deck.draw(), deck.draw(), deck.draw(), deck.draw() };
		total -= bet;
		listener.onDeal(hand);
		return hand;
	}

	/**
	 * Held slots keep their card and stay null in replacements, so the listener gets a five-slot
	 * array whose non-null entries are the new cards, plus the holds array itself. The state is
	 * left as it was.
	 */
	public void draw()
	{
		Card[] replacements = new Card[5];
		for (int i = 0; i < replacements.length; i++)
		{
			if (!holds[i])
			{
				replacements[i] = deck.draw();
				hand[i] = replacements[i]; 
			}
		}
		listener.onDraw(replacements, holds);
	}

	/**
	 * Fills one slot from the deck and sets the state back to Deal; used by checkGame.
	 */
	private Card draw(int i) {
		state = State.Deal;
		Card card = deck.draw();
		hand[i] = card;
		return card;
	}
	public State getState()
	{
		return state;
	}

	public void resetDeck()
	{
		deck.resetDraw();
	}

	public void shuffle()
	{
		deck.shuffle();
	}

	/**
	 * Classifies by successive passes: suit and rank flags for a royal flush, a suit check, a
	 * sorted copy for a straight, then rank counts. A later pass overwrites win whenever it
	 * matches, so the count-based result replaces an earlier flush or straight.
	 */
	private static Win determineWin(Card[] hand) {
		Win win = Win.None;

		boolean hasSameSuit = true;
		boolean hasTen = false;
		boolean hasJack = false;
		boolean hasQueen = false;
		boolean hasKing = false;
		boolean hasAce = false;

		// The loop stops at the first off-suit card, so the rank flags are complete only when all
		// five cards share a suit.
		for (int i = 0; i < hand.length; i++)
		{
			if (hand[0].getSuit() != hand[i].getSuit())
			{
				hasSameSuit = false;
				break;
			}
			Value value = hand[i].getValue();
			hasTen |= value == Value.Ten;
			hasJack |= value == Value.Jack;
			hasQueen |= value == Value.Queen;
			hasKing |= value == Value.King;
			hasAce |= value == Value.Ace;
		}

		if (hasTen && hasJack && hasQueen && hasKing && hasAce && hasSameSuit)
		{
			win = Win.RoyalFlush;
		}

		hasSameSuit = true;
		for (int i = 0; i < hand.length; i++)
		{
			if (hand[0].getSuit() != hand[i].getSuit())
			{
				hasSameSuit = false;
				break;
			}
		}

		boolean isFlush = hasSameSuit;

		Card[] localHand = new Card[hand.length];
		for (int i = 0; i < localHand.length; i++)
		{
			localHand[i] = hand[i];
		}
		// Sorting a copy keeps the caller's order; cards compare by Value ordinal, so straights
		// depend on Value's declaration order.
		Arrays.sort(localHand, new Comparator<Card>()
		{
			@Override
			public int compare(Card card1, Card card2)
			{
				int comparison = 0;
				if (card1.getValue() == card2.getValue())
				{
					comparison = 0;
				} else if (card1.getValue().ordinal() > card2.getValue().ordinal())
				{
					comparison = 1;
				} else
				{
					comparison = -1;
				}
				return comparison;
			}
		});

		// Ordinals n through n+4 pass; a repeated rank gives a difference of zero and fails.
		boolean isStraight = true;
		for (int i = 0; i < localHand.length - 1; i++)
		{
			int ordinal = localHand[i].getValue().ordinal();
			int nextOrdinal = localHand[i + 1].getValue().ordinal();

			if (ordinal + 1 != nextOrdinal)
			{
				isStraight = false;
				break;
			}

		}

		// Keeps a royal flush from being downgraded to a straight flush.
		if (win != Win.RoyalFlush)
		{
			if (isFlush && isStraight)
			{
				win = Win.StraightFlush;
			} else if (isFlush)
			{
				win = Win.Flush;
			} else if (isStraight)
			{
				win = Win.Straight;
			}
		}

		// Nine, Nine, Nine, Three, Three gives {Nine=3, Three=2}.
		HashMap<Value, Integer> map = new HashMap<Value, Integer>();
		for (Card card : hand)
		{
			Value value = card.getValue();
			Integer count = map.get(value);
			if (count == null)
			{
				count = 1;
			} else
			{
				count++;
			}
			map.put(value, count);
		}

		boolean isThreeOfAKind = false;
		boolean isPairJackQueenKingAce = false;
		boolean isPair1 = false;
		boolean isPair2 = false;
		boolean isFourOfAKind = false;
		for (Value value : map.keySet())
		{
			Integer count = map.get(value);

			isThreeOfAKind |= count.intValue() == 3;
			isFourOfAKind |= count.intValue() == 4;
			if (!isPairJackQueenKingAce && count.intValue() == 2)
			{
				// can only win with pairs of [JQKA]
				if (value == Value.Jack || value == Value.Queen || value == Value.King || value == Value.Ace)
				{
					isPairJackQueenKingAce = true;
				}
			}
			// Tested before isPair1 is set, so the first count of 2 sets only isPair1 and a later
			// one sets isPair2.
			if (isPair1 && !isPair2 && count.intValue() == 2)
			{
				isPair2 = true;
			}
			if (!isPair1 && count.intValue() == 2)
			{
				isPair1 = true;
			}
		}

		// four of a kind
		if (isFourOfAKind)
		{
			// Checked strongest first: three plus a separate pair is a full house, two pairs beat
			// a single Jack-or-higher pair, and a pair of Tens or lower leaves the earlier result.
			win = Win.FourOfAKind;
		}
		// if threesome determine if a full house
		else if (isThreeOfAKind && isPair1)
		{
			win = Win.FullHouse;
		} else if (isThreeOfAKind)
		{
			win = Win.ThreeOfAKind;
		} else if (isPair1 && isPair2)
		{
			win = Win.TwoPair;
		} else if (isPairJackQueenKingAce)
		{
			win = Win.JacksOrBetter;
		}
		return win;
	}

	public void checkWin()
	{
		Win win = determineWin(hand);
		listener.onWin(win);
	}

	public void replaceCard(int index, Card card)
	{
		hand[index] = card;
	}

	/**
	 * Replaces the hand with fixed hands, logging each expected Win beside the computed one, then
	 * logs a random hand drawn via draw(int), which sets the state to Deal, and rewinds the deck.
	 */
	public void checkGame()
	{
		hand = new Card[] { Card.getCard(Suit.Heart, Value.Ace), Card.getCard(Suit.Heart, Value.Ten),
						Card.getCard(Suit.Heart, Value.Jack), Card.getCard(Suit.Heart, Value.King),
						Card.getCard(Suit.Heart, Value.Queen) };
		Log.v(TAG, Win.RoyalFlush.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Diamond, Value.Ace), Card.getCard(Suit.Diamond, Value.Ten),
						Card.getCard(Suit.Diamond, Value.Jack), Card.getCard(Suit.Diamond, Value.King),
						Card.getCard(Suit.Diamond, Value.Queen) };
		Log.v(TAG, Win.RoyalFlush.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Club, Value.Ace), Card.getCard(Suit.Club, Value.Ten),
						Card.getCard(Suit.Club, Value.Jack), Card.getCard(Suit.Club, Value.King),
						Card.getCard(Suit.Club, Value.Queen) };
		Log.v(TAG, Win.RoyalFlush.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Spade, Value.Ace), Card.getCard(Suit.Spade, Value.Ten),
						Card.getCard(Suit.Spade, Value.Jack), Card.getCard(Suit.Spade, Value.King),
						Card.getCard(Suit.Spade, Value.Queen) };
		Log.v(TAG, Win.RoyalFlush.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Spade, Value.Nine), Card.getCard(Suit.Spade, Value.Ten),
						Card.getCard(Suit.Spade, Value.Jack), Card.getCard(Suit.Spade, Value.King),
						Card.getCard(Suit.Spade, Value.Queen) };
		Log.v(TAG, Win.StraightFlush.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Heart, Value.Ten), Card.getCard(Suit.Club, Value.Ten),
						Card.getCard(Suit.Diamond, Value.Ten), Card.getCard(Suit.Spade, Value.Ten),
						Card.getCard(Suit.Spade, Value.Queen) };
		Log.v(TAG, Win.FourOfAKind.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Heart, Value.Nine), Card.getCard(Suit.Club, Value.Nine),
						Card.getCard(Suit.Diamond, Value.Nine), Card.getCard(Suit.Spade, Value.Three),
						Card.getCard(Suit.Diamond, Value.Three) };
		Log.v(TAG, Win.FullHouse.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Spade, Value.Two), Card.getCard(Suit.Spade, Value.Ten),
						Card.getCard(Suit.Spade, Value.Jack), Card.getCard(Suit.Spade, Value.King),
						Card.getCard(Suit.Spade, Value.Queen) };
		Log.v(TAG, Win.Flush.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Heart, Value.Nine), Card.getCard(Suit.Spade, Value.Ten),
						Card.getCard(Suit.Spade, Value.Jack), Card.getCard(Suit.Spade, Value.King),
						Card.getCard(Suit.Spade, Value.Queen) };
		Log.v(TAG, Win.Straight.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Heart, Value.Nine), Card.getCard(Suit.Club, Value.Nine),
						Card.getCard(Suit.Diamond, Value.Nine), Card.getCard(Suit.Spade, Value.Two),
						Card.getCard(Suit.Diamond, Value.Three) };
		Log.v(TAG, Win.ThreeOfAKind.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Heart, Value.Nine), Card.getCard(Suit.Club, Value.Nine),
						Card.getCard(Suit.Diamond, Value.Two), Card.getCard(Suit.Spade, Value.Two),
						Card.getCard(Suit.Diamond, Value.Three) };
		Log.v(TAG, Win.TwoPair.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		hand = new Card[] { Card.getCard(Suit.Heart, Value.Jack), Card.getCard(Suit.Club, Value.Nine),
						Card.getCard(Suit.Diamond, Value.Jack), Card.getCard(Suit.Spade, Value.Two),
						Card.getCard(Suit.Diamond, Value.Three) };
		Log.v(TAG, Win.JacksOrBetter.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));

		shuffle();
		hand = new Card[] { draw(0), draw(1), draw(2), draw(3), draw(4) };
		Log.v(TAG, Win.None.toString() + " " + determineWin(hand).toString() + " " + Arrays.deepToString(hand));
		resetDeck();
	}

	public int getCredits() {
		return total;
	}

	public static final int MAX_BET = 5;
	/**
	 * Rows are indexed by bet, with row 0 empty; columns follow Win ordinal, RoyalFlush through
	 * None. A bet of 2 with FullHouse (ordinal 3) pays 18.
	 */
	public static final int[][] PAY_TABLE;
	static {
		PAY_TABLE = new int[MAX_BET + 1][];
		PAY_TABLE[0] = new int[]{};
		PAY_TABLE[1] = new int[]{250, 50, 25,  9, 6, 4, 3, 2, 1, 0};
		PAY_TABLE[2] = new int[]{500, 100, 50, 18, 12, 8, 6, 4, 2, 0};
		PAY_TABLE[3] = new int[]{750, 150, 75, 27, 18, 12, 9, 6, 3, 0};
		PAY_TABLE[4] = new int[]{1000, 200, 100, 36, 24, 16, 12, 8, 4, 0};
		PAY_TABLE[5] = new int[]{4000, 250, 125, 45, 30, 20, 15, 10, 5, 0};
	}
	
	/**
	 * Uses the current bet, so it must run before the bet changes.
	 */
	public void payWin(Win win) {
		total += PAY_TABLE[bet][win.ordinal()];
	}

	public void resetBet() {
		bet = 0;
		listener.onBetStatusChanged(canBetOne(), canBetMax());
	}

	public void giveCredits(int credits) {
		total += credits;
		listener.onBetStatusChanged(canBetOne(), canBetMax());
	}

	/**
	 * The bet carries over unless the credits no longer cover it, in which case it drops to 0.
	 */
	public void setupNextGame() {
		resetDeck();
		shuffle();
		state = State.Deal;
		if (total < bet) {
			resetBet();
		}
		Arrays.fill(holds, false);
		listener.onBetStatusChanged(canBetOne(), canBetMax());
		listener.onGameOver();
	}

	public void setCredits(int credits) {
		this.total = credits;
	}

}
