/*
 * Builds 52 cards by pairing the four real suits with the thirteen ranks, leaving out Back. Cards
 * are handed out from the cursor next. shuffle reorders the list but leaves the cursor where it
 * is.
 */
package com.just.cards.jacksorbetter;

import com.just.cards.jacksorbetter.Card.Suit;
import com.just.cards.jacksorbetter.Card.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 52 cards, drawn in order until resetDraw starts over.
 */
public class StandardDeck
{
	private final List<Card> cards = new ArrayList<Card>();
	private int next;

	public StandardDeck()
	{
		for (Suit suit : Suit.values())
		{
			for (Value value : Value.values())
			{
				if (suit != Suit.Back && value != Value.Back)
				{
					cards.add(Card.getCard(suit, value));
				}
			}
		}
	}

	public void shuffle()
	{
		Collections.shuffle(cards);
	}

	public Card draw()
	{
		// Without resetDraw, a 53rd draw runs past the list and throws IndexOutOfBoundsException.
		return cards.get(next++);
	}

	public void resetDraw()
	{
		next = 0;
	}
}
