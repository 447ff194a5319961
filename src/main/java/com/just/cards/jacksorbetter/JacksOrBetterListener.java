/*
 * Callbacks through which JacksOrBetter reports startup, bets, button availability, dealt and
 * drawn cards, wins and game end.
 */
package com.just.cards.jacksorbetter;

public interface JacksOrBetterListener
{
	public void onStartup(Card[] cards);
	public void onWin(JacksOrBetter.Win win);
	public void onDraw(Card[] cards, boolean[] holds);
	public void onDeal(Card[] cards);
	public void onBetOne(int bet);
	public void onBetMax(int bet);
	public void onBetStatusChanged(boolean isBetOneEnabled, boolean isBetMaxEnabled);
	public void onGameOver();
}
