/*
 * Contract pairing a message id with updates from a new Message.
 */
package com.cyvafen.classrooms.chat.message.holder;

import com.cyvafen.model.classrooms.response.Message;

public interface IMessage {

    String messageId();

    void updateMessage(Message message);

}
