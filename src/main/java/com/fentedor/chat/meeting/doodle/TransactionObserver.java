/*
 * Callback that receives a batch of transactions for one account.
 */
package com.fentedor.chat.meeting.doodle;

import java.util.List;

/**
 * 场景事务变化监听接口
 */
public interface TransactionObserver {

    void onTransaction(String account, List<Transaction> items);
}
