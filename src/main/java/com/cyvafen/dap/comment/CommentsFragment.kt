/*
 * Shows the comments for one piece of content and lets the user post to it, acting as the view
 * half of a presenter pair. The creation arguments fix the adapter type, content id and resource.
 * onViewCreated wires the widgets, attaches the presenter and starts the first load, and from then
 * on the presenter drives the screen through the CommentsView callbacks. Subscriptions and
 * presenter work are torn down in onDestroyView. Views are looked up by id on every callback
 * rather than cached, so each callback needs a live view.
 */
package com.cyvafen.dap.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.utils.Resource
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.comments.Comment
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class CommentsFragment : Fragment(), CommentsView, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The keys written here must match the ones read in onCreate. The adapter type and
         * resource come back through getSerializable, so both must be stored as serializable
         * values.
         */
        fun newInstance(
            adapterType: CommentAdapterType,
            contentId: Int,
            resource: Resource
        ): CommentsFragment {
            return CommentsFragment().apply {
                arguments = bundleOf(
                    "AdapterType" to adapterType,
                    "ContentId" to contentId,
                    "Resource" to resource
                )
            }
        }
    }

    @Inject lateinit var presenter: CommentsPresenter
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var openPPEventBus: OpenPPEventBus
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var userPrefs: IUserPrefsV2
    private lateinit var commentsAdapter: CommentsAdapter
    private lateinit var adapterType: CommentAdapterType
    /**
     * Stays 0 until onCreate reads the argument; getInt also yields 0 when the key is missing.
     */
    private var contentId: Int = 0
    private lateinit var resource: Resource

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            adapterType = it.getSerializable("AdapterType") as CommentAdapterType
            contentId = it.getInt("ContentId")
            resource = it.getSerializable("Resource") as Resource
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dap_fragment_comments,
            container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.arrowBack).setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            // Pull-to-refresh is switched off, so pages after the first are loaded through the
            // load-more text instead.
            isEnabled = false
        }
        // The adapter starts empty with no item listener; rows arrive later through showComments
        // and addComment.
        commentsAdapter = CommentsAdapter(
            adapterType,
            mutableListOf(),
            null)
        requireView().findViewById<RecyclerView>(R.id.commentsRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commentsAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayout.VERTICAL))
            setBackgroundColor(requireContext(), getBackgroundColor())
        }
        // Each click asks for the presenter's next page, because the presenter advances its page
        // counter after every successful load.
        requireView().findViewById<TextView>(R.id.loadMoreComments).setOnClickListener {
            presenter.loadComments(resource, contentId)
        }
        // Both load-more views start hidden. The presenter shows the text only when the reply
        // reports more pages, and it toggles the spinner around each request.
        requireView().findViewById<TextView>(R.id.loadMoreComments).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.loadMoreProgress).visibility = GONE

        requireView().findViewById<Button>(R.id.postButton).setOnClickListener {
            validateComment(requireView().findViewById<EditText>(R.id.editComment).text.toString())
        }
        // Users for whom isFreemiumVidas is true get no comment input. The same flag also hides
        // the empty state and is passed to the adapter.
        requireView().findViewById<RelativeLayout>(R.id.addCommentLayout).visibility =
            if (userExperienceHelper.isFreemiumVidas) GONE else VISIBLE
        requireView().findViewById<View>(R.id.dividerView).visibility =
            if (userExperienceHelper.isFreemiumVidas) GONE else VISIBLE
        // Call-to-action taps from the adapter open the event bus flow tagged with the comments
        // source. The subscription lasts until onDestroyView clears the disposables.
        commentsAdapter.ctaClicks().subscribe {
            openPPEventBus.accept(OpenPPEventBus.Params(
                source = Source.COMMENTS
            ))
        }.addTo(disposables)
        // attachView must come before loadComments, because loadComments calls back into the view
        // at once to show the spinner.
        presenter.attachView(this)
        presenter.loadComments(resource, contentId)
        sendCommentViewEvent()
    }

    private fun validateComment(content: String) {
        // isNotBlank rejects whitespace-only text such as "   ", which shows the tip toast instead
        // of posting. The post event is logged at submit time, before the server replies.
        if (content.isNotBlank()) {
            presenter.postComment(resource, contentId, content)
            sendPostCommentEvent()
        } else {
            emptyTextMsg()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing pending requests before detaching means no result is delivered to the view
        // after detachView.
        presenter.stop()
        presenter.detachView()
        disposables.clear()
    }

    override fun onRefresh() {
        presenter.loadComments(resource, contentId)
    }

    override fun setLoadingIndicator(active: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.loadMoreProgress).visibility =
            if (active) VISIBLE else GONE
    }

    override fun showComments(comments: List<Comment>) {
        commentsAdapter.setData(comments, userExperienceHelper.isFreemiumVidas)
        // The presenter reverses page one before handing it over, so jumping to the last index
        // shows the end of that reversed list.
        requireView().findViewById<RecyclerView>(R.id.commentsRV).scrollToPosition(comments.size - 1)
    }

    override fun showErrorLoadingComments() {
        Toast.makeText(
            requireContext(),
            R.string.dap_error_loading_comments,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun addCommentToTop(comment: Comment) {
        commentsAdapter.addComment(comment, true)
        // Called once for each comment of a later page, so the list scrolls back to the top after
        // every insertion.
        requireView().findViewById<RecyclerView>(R.id.commentsRV).scrollToPosition(0)
    }

    override fun addCommentToBottom(comment: Comment) {
        commentsAdapter.addComment(comment, false)
        // The row just added is the last item, at itemCount - 1, so scrolling there brings the
        // user's own comment into view.
        requireView().findViewById<RecyclerView>(R.id.commentsRV).scrollToPosition(
            commentsAdapter.itemCount - 1)
    }

    override fun showErrorPostingComment() {
        Toast.makeText(
            requireContext(), R.string.dap_error_posting_comment,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun updateViewsVisibility(containsComments: Boolean) {
        // The empty state shows only when there are no comments and isFreemiumVidas is false; for
        // example, zero comments for a freemium user leaves it hidden.
        requireView().findViewById<LinearLayout>(R.id.emptyState).visibility =
            if (containsComments.not() && userExperienceHelper.isFreemiumVidas.not()) VISIBLE else
                GONE
    }

    override fun setLoadMoreVisibility(active: Boolean) {
        requireView().findViewById<TextView>(R.id.loadMoreComments).visibility =
            if (active) VISIBLE else GONE
    }

    override fun clearCommentBox() {
        // The presenter calls this only after the server accepts a post, so on failure the typed
        // text stays in the box.
        requireView().findViewById<EditText>(R.id.editComment).setText("")
    }

    private fun emptyTextMsg(){
        Toast.makeText(
            requireContext(),
            R.string.dap_add_comment_tip,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns a color resource id, not a resolved color. The when covers both adapter types, so
     * adding a new type needs a new branch here.
     */
    private fun getBackgroundColor(): Int {
        return when (adapterType) {
            CommentAdapterType.PREVIEW -> R.color.deprecatedBgColor
            CommentAdapterType.FULL -> R.color.cyvafenWhite
        }
    }

    private fun sendCommentViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_COMMENT,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            )
        )
    }

    private fun sendPostCommentEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.POST_COMMENT,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }
}
