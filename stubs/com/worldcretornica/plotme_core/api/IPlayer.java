package com.worldcretornica.plotme_core.api;

/** Stands in for PlotMe-Core's IPlayer: a player PlotMe can send a message to. */
public interface IPlayer {
	void sendMessage(String message);
}
