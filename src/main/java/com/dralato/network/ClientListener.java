package com.dralato.network;

import com.dralato.model.Detail;

import java.util.List;

/**
 * Implemented by the Context given to LobbyClient.attach; extension responses require it.
 */
public interface ClientListener {
    void onItemListsReceived(List<Detail> items, List<Detail> items2);
    void onUserMessage(int message, String icon);
    void onItemDetail(Detail item);
    void onItemUpdated(Detail item);
    void onError(String error);
    void showMessage(String message);
}
