package com.just.cards.jacksorbetter;

/**
 * A playing card. Suit.Back with Value.Back is the face-down card.
 */
public class Card
{
	public enum Suit
	{
		Heart, Diamond, Club, Spade, Back
	};

	/**
	 * Ranks ascend from Two to Ace; JacksOrBetter relies on this order to find straights.
	 */
	public enum Value
	{
		Two, Three, Four, Five, Six, Seven, Eight, Nine, Ten, Jack, Queen, King, Ace, Back
	};

	private final Suit suit;
	private final Value value;

	private Card(Suit suit, Value value)
	{
		this.suit = suit;
		this.value = value;
	}

	public static Card getCard(Suit suit, Value value)
	{
		return new Card(suit, value);
	}

	public Suit getSuit()
	{
		return suit;
	}

	public Value getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return value + " of " + suit;
	}
}
