/*
 * Describes the chat REST endpoints as a Retrofit interface, with paths relative to the Retrofit
 * base URL the module configures. Every method takes the raw Authorization header value as its
 * first argument. Reads and writes return a Single that parses the response body into the declared
 * type, and message deletion returns a Completable. Path placeholders are filled from the matching
 * @Path arguments, and @Query values are appended to the URL.
 */
package com.cyvafen.classrooms.api;

import com.cyvafen.model.classrooms.Attachment;
import com.cyvafen.model.classrooms.FileType;
import com.cyvafen.model.classrooms.body.ChatParticipantsBody;
import com.cyvafen.model.classrooms.body.EvidenceBody;
import com.cyvafen.model.classrooms.body.MessageRead;
import com.cyvafen.model.classrooms.body.NewMessageBody;
import com.cyvafen.model.classrooms.body.ReportMessageBody;
import com.cyvafen.model.classrooms.response.Author;
import com.cyvafen.model.classrooms.response.Chat;
import com.cyvafen.model.classrooms.response.ChatGroupMemberResponse;
import com.cyvafen.model.classrooms.response.ChatType;
import com.cyvafen.model.classrooms.response.Message;
import com.cyvafen.model.classrooms.response.MessagesDataResponse;
import com.cyvafen.model.classrooms.response.UnreadMessagesDataResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessagesService {

    /**
     * Lists a person's chats one page at a time, optionally narrowed by chat type name through
     * filter[type_name]; Retrofit leaves out a query parameter whose value is null, so passing
     * null means no type filter.
     */
    @GET("people/{personId}/chats")
    Single<ClassroomsPaginatedDataResponse<List<Chat>>> getAllChats(@Header("Authorization") String authToken,
                                                            @Path("personId") String personId,
                                                            @Query("page") int page,
                                                            @Query("filter[type_name]") String typeName);


    /**
     * The groupId path segment is filled from the second argument, and the fourth argument is sent
     * as the personId query parameter, alongside the page and type filter.
     */
    @GET("groups/{groupId}/chats")
    Single<ClassroomsPaginatedDataResponse<List<Chat>>> getAllGroupMembers(@Header("Authorization") String authToken,
                                                            @Path("groupId") String personId,
                                                            @Query("page") int page,
                                                            @Query("personId") String personIds,
                                                            @Query("filter[type_name]") String typeName);

    /**
     * Load the chats that a group can join, will returns all the channels of that group
     */
    @GET("groups/{group_id}/available-comms-channels")
    Single<ClassroomsPaginatedDataResponse<List<Chat>>> getAvailableGroupsToJoin(@Header("Authorization") String authToken,
                                                                                 @Path("group_id") String groupId,
                                                                                 @Query("filter[type_name]") String typeName);

    /**
     * page and per_page are primitives, so both are always sent; include is a comma-free string
     * passed through as-is and is dropped from the URL when null.
     */
    @GET("chats/{chat_id}/messages")
    Single<MessagesDataResponse> getMessages(@Header("Authorization") String authToken,
                                             @Path("chat_id") String chatId,
                                             @Query("page") int page,
                                             @Query("per_page") int perPageCount,
                                             @Query("include") String include);


    /**
     * Fetches one chat by ID and parses the data payload as a Chat.
     */
    @GET("chats/{chat_id}")
    Single<ClassroomsDataResponse<Chat>> getChatGroup(@Header("Authorization") String authToken,
                                                      @Path("chat_id") String chatId);

    /**
     * Hits the same chats/{chat_id} resource as getChatGroup but adds a personId query and parses
     * the payload as unread-message data instead of a Chat.
     */
    @GET("chats/{chat_id}")
    Single<ClassroomsDataResponse<UnreadMessagesDataResponse>> getUnreadMessagesCount(@Header("Authorization") String authToken,
                                                                                      @Path("chat_id") String chatId,
                                                                                      @Query("personId") String personId);

    /**
     * Posts a new message into a chat; the created Message comes back in the data payload.
     */
    @POST("chats/{chat_id}/messages")
    Single<ClassroomsDataResponse<Message>> storeNewMessage(@Header("Authorization") String authToken,
                                                          @Path("chat_id") String chatId,
                                                          @Body NewMessageBody newMessageBody);

    /**
     * Uses the same NewMessageBody as storeNewMessage, but posts it against an existing message ID
     * instead of a chat ID.
     */
    @POST("messages/{message_id}/reply")
    Single<ClassroomsDataResponse<Message>> replayMessage(@Header("Authorization") String authToken,
                                                          @Path("message_id") String messageId,
                                                          @Body NewMessageBody newMessageBody);

    /**
     * Loads the list of file types with no paging or filter parameters.
     */
    @GET("file-types")
    Single<ClassroomsDataResponse<List<FileType>>> getFileTypes(@Header("Authorization") String authToken);

    /**
     * Posts the evidence body to a group's folder files and returns the resulting attachments as a
     * list.
     */
    @POST("folders/{group_id}/files")
    Single<ClassroomsDataResponse<List<Attachment>>> sendEvidence(@Header("Authorization") String authToken,
                                                                  @Path("group_id") String groupId,
                                                                  @Body EvidenceBody evidenceBody);

    /**
     * The payload is typed as Object, so its content is parsed without a specific model and
     * callers can mostly rely only on success or failure.
     */
    @POST("messages/{message_id}/reports")
    Single<ClassroomsDataResponse<Object>> reportMessage(@Header("Authorization") String authToken,
                                                         @Path("message_id") String messageId,
                                                         @Body ReportMessageBody reportMessageBody);

    /**
     * Looks up chat types whose name matches filter[name]; a null name drops the filter from the
     * request.
     */
    @GET("chat-types")
    Single<ClassroomsPaginatedDataResponse<List<ChatType>>> loadChatTypes(@Header("Authorization") String authToken,
                                                                        @Query("filter[name]") String chatTypesName);

    /**
     * Sends a MessageRead body for the given message and receives an Author in the data payload.
     */
    @POST("messages/{message_id}/read")
    Single<ClassroomsDataResponse<Author>> markMessagesAsRead(@Header("Authorization") String authToken,
                                                            @Path("message_id") String messageId,
                                                            @Body MessageRead messageRead);

    /**
     * Completable completes on a successful response and ignores any body, so callers learn only
     * success or failure.
     */
    @DELETE("messages/{message_id}")
    Completable deleteMessage(@Header("Authorization") String authToken,
                                              @Path("message_id") String messageId);


    /**
     * Adds the participants listed in the body to the chat; the reply payload is left untyped as
     * Object.
     */
    @POST("chats/{chat_id}/participants")
    Single<ClassroomsDataResponse<Object>> addChatParticipants(@Header("Authorization") String authToken,
                                                              @Path("chat_id") String chatId,
                                                               @Body ChatParticipantsBody chatParticipantsBody);


    @HTTP(method = "DELETE", path = "chats/{chat_id}/participants", hasBody = true)
    Single<ClassroomsDataResponse<Object>> deleteChatParticipants(@Header("Authorization") String authToken,
                                                               @Path("chat_id") String chatId,
                                                               @Body ChatParticipantsBody chatParticipantsBody);

    /**
     * Pages through a chat's participants; the page number is a primitive, so it is always
     * included in the query.
     */
    @GET("chats/{chat_id}/participants")
    Single<ChatGroupMemberResponse> getChatGroupMembers(@Header("Authorization") String authToken,
                                                                          @Path("chat_id") String chatId,
                                                                          @Query("page") int page);
}
