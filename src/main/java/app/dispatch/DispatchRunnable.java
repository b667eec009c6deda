/*
 * Runs one of many small, unrelated tasks from one Runnable. The constructor stores an integer
 * kind and a target object. run switches on kind, casts target to the type that branch expects and
 * performs one step on it. The tasks include showing an overlay window, opening a socket and
 * parsing a line-based handshake, draining a frame queue, hedging and retrying stream attempts,
 * closing a sink with its socket, settling a bottom sheet and an idle check. The default branch
 * builds a repository's connection and query trees. applyHedging schedules a PairTask tagged 21
 * that carries the same stream and factory pair that kind 21 reads.
 */
package app.dispatch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import androidx.customview.widget.ViewDragHelper;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.o9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import adapter.TokenProviderAdapter;
import auth.BackgroundListener;
import banner.BannerBindingWrapper;
import billing.BillingEvents;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.CallbackHub;
import binding.BindingWrapper;
import connection.ConnectionContext;
import connection.ConnectionTask;
import connection.RealtimeConnection;
import app.core.TaggedHolder;
import database.CompoundWrite;
import database.ConnectionInfo;
import database.DatabaseConfig;
import database.DeferredValueProvider;
import database.InfoKeys;
import database.MergeTask;
import database.OverwriteTask;
import database.Path;
import database.QueryViewManager;
import database.Repository;
import database.RepositoryListener;
import database.WriteRecord;
import display.DisplayRequest;
import display.InAppDisplay;
import app.gatekeeper.AppEventBridge;
import holder.ValueHolder;
import host.HostInfo;
import app.instance.ConstructorFactory;
import logging.LogWrapper;
import node.EmptyNode;
import node.Node;
import overlay.DismissTouchListener;
import overlay.LayoutConfig;
import overlay.OverlayLog;
import overlay.OverlayManager;
import overlay.SlideInListener;
import overlay.WindowDismissTouchListener;
import platform.AppInstance;
import platform.ServerValues;
import query.CallStatus;
import query.SyncContext;
import app.sheet.SheetSettler;
import socket.ConnectionException;
import socket.FrameWriter;
import socket.SocketClient;
import ui.toast.ToastStyle;
import transport.AttemptContext;
import transport.ChannelTask;
import transport.ClientTransport;
import transport.ExpiryTask;
import transport.GrowingLimit;
import transport.NotifyTask;
import transport.PairTask;
import transport.PendingCallback;
import transport.RetryTask;
import transport.RetryingStream;
import transport.RpcChannel;
import transport.StateRefreshTask;
import transport.StreamState;
import transport.Subchannel;
import transport.SubchannelRef;
import transport.SubchannelShutdownTask;
import transport.Substream;
import transport.Throttle;
import app.util.Assertions;
import util.TaskScheduler;
import util.TimeSource;
import wire.AsyncSink;
import wire.FrameTransport;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.Sink;

/**
 * Runs one of several small tasks, selected by {@code kind}, against {@code target}.
 */
public final class DispatchRunnable implements Runnable {
	/**
	 * Selects the branch of run; any value outside 0 to 28 falls to the default branch, which
	 * treats target as a Repository.
	 */
	public final int kind;
	/**
	 * Object the chosen branch acts on; each branch casts it to its own expected type, so it must
	 * match kind or run throws ClassCastException.
	 */
	public final Object target;

	/**
	 * Takes the target first and the kind second; nothing is checked until run executes.
	 */
	public DispatchRunnable(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	/**
	 * Starts a hedged attempt and, if hedging may go on, schedules the next one.
	 */
	private final void applyHedging() {
		// target is a PairTask whose first is the RetryingStream and whose second is this hedge's
		// ConstructorFactory; the new substream is created before the lock is taken, numbered with
		// the current hedging attempt count.
		RetryingStream retryingStream = (RetryingStream) ((PairTask) this.target).first;
		Substream substream = retryingStream.createSubstream(retryingStream.state.hedgingAttemptCount, false);
		boolean cancelled = false;
		ConstructorFactory constructorFactory = null;
		// All state decisions are made under the stream lock so concurrent hedges and cancels see
		// one state; cancelling, scheduling and draining happen after it is released.
		synchronized (((RetryingStream) ((PairTask) this.target).first).lock) {
			// A paused factory means this scheduled hedge was called off, so the new substream is
			// cancelled below with CANCELLED instead of being drained.
			if (((ConstructorFactory) ((PairTask) this.target).second).paused) {
				cancelled = true;
			} else {
				RetryingStream hedgedStream = (RetryingStream) ((PairTask) this.target).first;
				// The substream is registered as an active hedge before deciding whether another
				// hedge may follow it.
				hedgedStream.state = hedgedStream.state.addActiveHedge(substream);
				RetryingStream checkedStream = (RetryingStream) ((PairTask) this.target).first;
				Throttle throttle = ((RetryingStream) ((PairTask) this.target).first).throttle;
				// Another hedge is scheduled only if the state still allows hedging and either
				// there is no throttle or its token count exceeds the threshold; with threshold 2,
				// a count of 3 allows it and a count of 2 does not.
				if (checkedStream.hasPotentialHedging(checkedStream.state) && (throttle == null || throttle.tokenCount.get() > throttle.threshold)) {
					RetryingStream schedulingStream = (RetryingStream) ((PairTask) this.target).first;
					// A fresh factory sharing the stream lock becomes scheduledHedging, so a later
					// cancel can find it; its future is attached after the lock is released.
					ConstructorFactory nextHedging = new ConstructorFactory(schedulingStream.lock);
					schedulingStream.scheduledHedging = nextHedging;
					constructorFactory = nextHedging;
				} else {
					RetryingStream frozenStream = (RetryingStream) ((PairTask) this.target).first;
					if (!frozenStream.state.hedgingFrozen) {
						// Otherwise hedging is frozen by copying the state with the seventh
						// argument set to true and all other fields unchanged; an already frozen
						// state is left as is.
						frozenStream.state = new StreamState(frozenStream.state.buffer, frozenStream.state.drainedSubstreams, frozenStream.state.activeHedges, frozenStream.state.winningSubstream, frozenStream.state.cancelled, frozenStream.state.passThrough, true, frozenStream.state.hedgingAttemptCount);
					}
					((RetryingStream) ((PairTask) this.target).first).scheduledHedging = null;
				}
			}
		}
		if (cancelled) {
			substream.stream.cancel(CallStatus.CANCELLED.withDescription("Unneeded hedging"));
			return;
		}
		// Schedules the next hedge after hedgingDelayNanos on the stream's scheduled executor and
		// stores the returned future in the factory.
		if (constructorFactory != null) {
			RetryingStream delayedStream = (RetryingStream) ((PairTask) this.target).first;
			constructorFactory.setFuture(delayedStream.scheduledExecutor.schedule(new PairTask(21, delayedStream, constructorFactory), ((RetryingStream) ((PairTask) this.target).first).hedgingPolicy.hedgingDelayNanos, TimeUnit.NANOSECONDS));
		}
		((RetryingStream) ((PairTask) this.target).first).drain(substream);
	}

	private final void flushPending() {
		// Starts the transport's read loop on its executor, then, under the transport lock, raises
		// the stream limit to Integer.MAX_VALUE and starts the streams that were waiting for
		// capacity.
		FrameTransport transport = (FrameTransport) this.target;
		transport.executor.execute(transport.readLoop);
		synchronized (((FrameTransport) this.target).lock) {
			((FrameTransport) this.target).maxConcurrentStreams = Integer.MAX_VALUE;
			((FrameTransport) this.target).startPendingStreams();
		}
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				// Blocks on the reference queue and hands each dequeued reference to d; on an
				// interrupt the flag is restored and the loop goes on, so this branch does not
				// return normally.
				com.google.firebase.messaging.m_2 messaging = (com.google.firebase.messaging.m_2) this.target;
				while (true) {
					try {
						messaging.d((TrackedReference) ((ReferenceQueue) messaging.f).remove());
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			case 1:
				// The overlay is added only if none is currently shown and the activity is not
				// finishing; the animation step further down runs in either case when the config
				// asks for it.
				DisplayRequest request = (DisplayRequest) this.target;
				OverlayManager overlayManager = request.display.overlayManager;
				BindingWrapper current = overlayManager.current;
				// A current binding whose root view is no longer shown counts as free, so a stale
				// reference does not block a new overlay.
				boolean alreadyShown = current == null ? false : current.getRootView().isShown();
				BindingWrapper binding = request.binding;
				if (alreadyShown) {
					OverlayLog.logMessage("Fiam already active. Cannot show new Fiam.");
				} else {
					Activity activity = request.activity;
					if (activity.isFinishing()) {
						OverlayLog.logMessage("Activity is finishing or does not have valid window token. Cannot show FIAM.");
					} else {
						LayoutConfig config = binding.getConfig();
						WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(config.width, config.height, 1003, config.windowFlags, -3);
						Rect insets = OverlayManager.getInsets(activity);
						// When the gravity has the top bits (48) set, the window is moved down by
						// the top inset; other gravities keep y at 0.
						if ((config.gravity.intValue() & 48) == 48) {
							layoutParams.y = insets.top;
						}
						// Dims what lies behind by 0.3 and turns off window animations, so any
						// motion comes only from the view animator below.
						layoutParams.dimAmount = 0.3f;
						layoutParams.gravity = config.gravity.intValue();
						layoutParams.windowAnimations = 0;
						// addView attaches the root view as its own window; the insets are read
						// again afterwards only to log them.
						WindowManager windowManager = (WindowManager) activity.getSystemService("window");
						windowManager.addView(binding.getRootView(), layoutParams);
						Rect currentInsets = OverlayManager.getInsets(activity);
						OverlayLog.logValues("Inset (top, bottom)", currentInsets.top, currentInsets.bottom);
						OverlayLog.logValues("Inset (left, right)", currentInsets.left, currentInsets.right);
						// Only banners get swipe-to-dismiss: a full-width one (width -1) uses a
						// view-level listener, any other width a listener that also gets the
						// layout params and WindowManager.
						if (binding instanceof BannerBindingWrapper) {
							AppEventBridge bridge = new AppEventBridge(binding, 21);
							binding.getDialogView().setOnTouchListener(config.width == -1 ? new DismissTouchListener(binding.getDialogView(), bridge) : new WindowDismissTouchListener(binding.getDialogView(), bridge, layoutParams, windowManager, binding));
						}
						// Storing the binding makes later requests see an overlay as already
						// active.
						overlayManager.current = binding;
					}
				}
				// The root starts invisible and one measured height above its slot, for example
				// translationY -200 for a 200-pixel view; the 1 ms animation only places it, and
				// SlideInListener gets its callbacks.
				if (binding.getConfig().animate) {
					InAppDisplay display = request.display;
					ViewGroup rootView = binding.getRootView();
					rootView.setAlpha(0.0f);
					rootView.measure(-2, -2);
					Point point = new Point(0, rootView.getMeasuredHeight() * -1);
					ViewPropertyAnimator animation = rootView.animate().translationX(point.x).translationY(point.y).setDuration(1).setListener(new SlideInListener(rootView, display.application));
					return;
				}
				return;
			case 2:
				TextInputLayout textInputLayout = (TextInputLayout) this.target;
				// Clicks the view at d.i, then jumps its drawables to their final state so no
				// state-change animation plays.
				View iconView = textInputLayout.d.i;
				iconView.performClick();
				iconView.jumpDrawablesToCurrentState();
				return;
			case 3:
				// Opens the socket, sends the handshake, parses the response headers, connects
				// writer and reader to the streams, then runs the read loop on this thread;
				// release runs on every exit path.
				SocketClient client = (SocketClient) this.target;
				try {
					Socket socket = client.createSocket();
					// The socket is published under the client lock; if state is already 5, the
					// new socket is closed and dropped and nothing is sent.
					synchronized (client) {
						client.socket = socket;
						if (client.state == 5) {
							try {
								client.socket.close();
							} catch (IOException e) {
								throw new RuntimeException(e);
							}
							client.socket = null;
							return;
						}
					}
					InputStream inputStream = socket.getInputStream();
					DataInputStream dataInputStream = new DataInputStream(inputStream);
					OutputStream outputStream = socket.getOutputStream();
					// The handshake bytes from o() are written before any response is read.
					outputStream.write(client.handshake.o());
					// Each response line is collected in a 1000-byte buffer; a line that fills it
					// without ending throws ConnectionException.
					byte[] lineBytes = new byte[1000];
					int position = 0;
					boolean headersDone = false;
					ArrayList arrayList = new ArrayList();
					// Reads the handshake response line by line until the empty line.
					while (!headersDone) {
						int read = dataInputStream.read();
						if (read != -1) {
							lineBytes[position] = (byte) read;
							int next = position + 1;
							// A line ends at LF (10) right after CR (13); the whole 1000-byte
							// buffer is decoded, so trim removes the CRLF and trailing zero bytes,
							// and an empty result ends the headers.
							if (((char) read) == 10 && ((char) lineBytes[position - 1]) == 13) {
								Charset charset = SocketClient.CHARSET;
								String line = new String(lineBytes, charset);
								if (line.trim().equals("")) {
									headersDone = true;
								} else {
									arrayList.add(line.trim());
								}
								// A new buffer for each line keeps bytes of the previous line out
								// of the next decode.
								lineBytes = new byte[1000];
								position = 0;
							} else if (next == 1000) {
								Charset longLineCharset = SocketClient.CHARSET;
								throw new ConnectionException("Unexpected long line in handshake: ".concat(new String(lineBytes, longLineCharset)));
							} else {
								position = next;
							}
						} else {
							throw new ConnectionException("Connection closed before handshake was complete");
						}
					}
					// The first line goes to u, and the rest become a map split at the first ": "
					// and lower-cased in Locale.US, e.g. "Upgrade: WebSocket" gives upgrade to
					// websocket; a line without ": " throws and is reported through the Throwable
					// handler.
					String statusLine = (String) arrayList.get(0);
					com.facebook.applinks.b_2.u(statusLine);
					arrayList.remove(0);
					HashMap hashMap = new HashMap();
					Iterator iterator = arrayList.iterator();
					while (iterator.hasNext()) {
						String[] split = ((String) iterator.next()).split(": ", 2);
						hashMap.put(split[0].toLowerCase(Locale.US), split[1].toLowerCase(Locale.US));
					}
					com.facebook.applinks.b_2.t(hashMap);
					// Channel and input are assigned before state becomes 3 and the writer thread
					// starts, so the writer never runs without a channel.
					FrameWriter frameWriter = client.writer;
					WritableByteChannel writableByteChannel = Channels.newChannel(outputStream);
					frameWriter.channel = writableByteChannel;
					client.reader.input = dataInputStream;
					client.state = 3;
					client.writer.thread.start();
					// The listener is notified through a ConnectionTask on its owner's executor
					// rather than on this socket thread.
					CallbackHub connectionListener = client.listener;
					((ConnectionContext) connectionListener.owner).executor.execute(new ConnectionTask(0, connectionListener));
					// runLoop blocks here reading frames; the finally block runs release once it
					// returns or throws.
					client.reader.runLoop();
				} catch (ConnectionException e) {
					// ConnectionExceptions are passed on unchanged; any other failure is wrapped
					// with its message and cause.
					client.listener.onError(e);
				} catch (Throwable th) {
					client.listener.onError(new ConnectionException("error while connecting: " + th.getMessage(), th));
				} finally {
					client.release();
				}
				return;
			case 4:
				// Writer thread loop: takes buffers from the queue and writes them until closed or
				// interrupted, then writes the buffers queued at that moment.
				FrameWriter writer = (FrameWriter) this.target;
				try {
					while (!writer.closed && !Thread.interrupted()) {
						ByteBuffer byteBuffer = (ByteBuffer) writer.queue.take();
						writer.channel.write(byteBuffer);
					}
					// The queue size is read once, so buffers added during this flush are not
					// written.
					for (int i = writer.queue.size(); i > 0; i--) {
						writer.channel.write((ByteBuffer) writer.queue.take());
					}
				} catch (IOException e) {
					// A write failure goes to the client's listener; release runs only when the
					// client state is 3, while close runs in every case.
					ConnectionException exception = new ConnectionException("IO Exception", e);
					SocketClient owner = writer.client;
					owner.listener.onError(exception);
					if (owner.state == 3) {
						owner.release();
					}
					owner.close();
				} catch (InterruptedException e) {
					// Interrupted while waiting for a frame: stop writing.
				}
				return;
			case 5:
				com.bumptech.glide.i glideRequest = (com.bumptech.glide.i) this.target;
				glideRequest.d.a(glideRequest);
				return;
			case 6:
				// Rebuilds the media view: removes child views, drops the old component API, loads
				// a new media view API for the stored context, attaches it and then initializes it
				// with the stored constructor params.
				MediaView mediaView = (MediaView) this.target;
				mediaView.removeAllViews();
				mediaView.mAdComponentViewApi = null;
				mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
				mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
				mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
				return;
			case 7:
				BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
				// A null pending result is ignored; otherwise finish ends the asynchronous
				// broadcast.
				if (pendingResult != null) {
					pendingResult.finish();
					return;
				}
				return;
			case 8:
				zaaw apiClient = (zaaw) this.target;
				zaaw.zaf(apiClient).cancelAvailabilityErrorNotifications(zaaw.zac(apiClient));
				return;
			case 9:
				zabq.zaj((zabq) this.target);
				return;
			case 10:
				zact.zac((zact) this.target).zae(new ConnectionResult(4));
				return;
			case 11:
				com.google.android.gms.common.api.internal.b_2 apiManager = (com.google.android.gms.common.api.internal.b_2) this.target;
				// The lock is held only for the call to d and released in finally, even if d
				// throws.
				apiManager.o.lock();
				try {
					com.google.android.gms.common.api.internal.b_2.d(apiManager);
					return;
				} finally {
					apiManager.o.unlock();
				}
			case 12:
				((ThreadLocal) ((com.google.firebase.messaging.m_2) this.target).g).set(Boolean.TRUE);
				return;
			case 13:
				((StateRefreshTask) this.target).target.update();
				return;
			case 14:
				((NotifyTask) this.target).listener.notifyChanged();
				return;
			case 15:
				// Both transport references are cleared before the former pending transport is
				// shut down with UNAVAILABLE, so the subchannel no longer refers to it.
				Subchannel subchannel = (Subchannel) ((PairTask) this.target).first;
				ClientTransport pendingTransport = subchannel.pendingTransport;
				subchannel.activeTransport = null;
				subchannel.pendingTransport = null;
				pendingTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
				return;
			case 16:
				((PendingCallback) this.target).call.complete();
				return;
			case 17:
				RpcChannel channel = ((ChannelTask) this.target).channel;
				// Each step checks that it runs inside the sync context; a pending retry is
				// cancelled and its policy cleared, and the resolver is refreshed only if it was
				// started.
				channel.syncContext.checkInContext();
				SyncContext syncContext = channel.syncContext;
				syncContext.checkInContext();
				TaggedHolder retryHandle = channel.retryHandle;
				if (retryHandle != null) {
					retryHandle.cancel();
					channel.retryHandle = null;
					channel.retryPolicy = null;
				}
				syncContext.checkInContext();
				if (channel.resolverStarted) {
					channel.resolver.refresh();
					return;
				}
				return;
			case 18:
				Subchannel shutdownSubchannel = ((SubchannelRef) this.target).subchannel;
				CallStatus shutdownStatus = RpcChannel.SHUTDOWN_STATUS;
				// Shutdown runs on the subchannel's own executor with the channel's shared
				// shutdown status rather than inline.
				SubchannelShutdownTask shutdownTask = new SubchannelShutdownTask(shutdownSubchannel, shutdownStatus, 0);
				shutdownSubchannel.executor.execute(shutdownTask);
				return;
			case 19:
				((ExpiryTask) this.target).timer.expire();
				return;
			case 20:
				RetryingStream retryingStream = (RetryingStream) this.target;
				// A closed stream gets no onReady callback.
				if (!retryingStream.closed) {
					retryingStream.listener.onReady();
					return;
				}
				return;
			case 21:
				applyHedging();
				return;
			case 22:
				// Creates the next attempt numbered one above the substream in the context, e.g.
				// attempt 2 gives 3, and drains it on the same stream.
				RetryTask retryTask = (RetryTask) this.target;
				AttemptContext attemptContext = retryTask.context;
				RetryingStream attemptStream = (RetryingStream) attemptContext.stream;
				Substream nextSubstream = attemptStream.createSubstream(((Substream) attemptContext.substream).attempt + 1, false);
				((RetryingStream) retryTask.context.stream).drain(nextSubstream);
				return;
			case 23:
				// Flushes buffered bytes to the sink, then closes buffer, sink and socket in that
				// order; each IOException goes to the transport's onException and does not stop
				// the closes after it.
				AsyncSink asyncSink = (AsyncSink) this.target;
				try {
					Sink sink = asyncSink.sink;
					Buffer buffer = asyncSink.buffer;
					if (sink != null) {
						// Nothing is written when the sink is null or the buffer is empty.
						if (buffer.size() > 0) {
							asyncSink.sink.write(buffer, buffer.size());
						}
					}
				} catch (IOException e) {
					asyncSink.transport.onException(e);
				}
				// The buffer is closed even after a failed write.
				Buffer pendingBuffer = asyncSink.buffer;
				FrameTransport sinkTransport = asyncSink.transport;
				pendingBuffer.close();
				try {
					Sink sinkToClose = asyncSink.sink;
					if (sinkToClose != null) {
						sinkToClose.close();
					}
				} catch (IOException e) {
					sinkTransport.onException(e);
				}
				try {
					Socket socket = asyncSink.socket;
					if (socket != null) {
						socket.close();
						return;
					}
					return;
				} catch (IOException e) {
					sinkTransport.onException(e);
					return;
				}
			case 24:
				// Tries to raise the limit from the value this task saw (b) to twice that;
				// compareAndSet succeeds only if nothing changed it meanwhile, e.g. 64 becomes
				// 128, and only a successful update logs a warning; a seen value of 0 stays 0.
				c0_2 limitTask = (c0_2) this.target;
				long previous = limitTask.b;
				long max = Math.max(2 * previous, previous);
				if (((GrowingLimit) limitTask.c).value.compareAndSet(previous, max)) {
					Logger logger = GrowingLimit.logger;
					Level level = Level.WARNING;
					logger.log(level, "Increased {0} to {1}", new Object[]{((GrowingLimit) limitTask.c).name, Long.valueOf(max)});
					return;
				}
				return;
			case 25:
				flushPending();
				return;
			case 26:
				SheetSettler settler = (SheetSettler) this.target;
				settler.posted = false;
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settler.behavior;
				ViewDragHelper viewDragHelper = bottomSheetBehavior.M;
				if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
					settler.settle(settler.targetState);
					return;
				} else if (bottomSheetBehavior.L == 2) {
					bottomSheetBehavior.I(settler.targetState);
					return;
				} else {
					return;
				}
			case 27:
				// On disconnect the client state becomes 0 and its service is dropped, an event
				// built from 24, 6 and SERVICE_DISCONNECTED is logged, and the same result is
				// passed to notifyResult.
				BillingServiceConnection billingServiceConnection = (BillingServiceConnection) this.target;
				billingServiceConnection.client.connectionState = 0;
				billingServiceConnection.client.service = null;
				billingServiceConnection.client.eventLogger.v(BillingEvents.create(24, 6, BillingResults.SERVICE_DISCONNECTED));
				BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
				billingServiceConnection.notifyResult(billingResult);
				return;
			case 28:
				RealtimeConnection idleConnection = (RealtimeConnection) this.target;
				// idleCheck is cleared before deciding, so scheduleIdleCheck can set it again.
				idleConnection.idleCheck = null;
				long currentTimeMillis = System.currentTimeMillis();
				// Goes idle only after a minute without activity.
				if (!idleConnection.canGoIdle() || currentTimeMillis <= idleConnection.lastActivityTime + 60000) {
					// With last activity at 10,000 ms, a check at 70,000 ms is not past the minute
					// and schedules another check; at 70,001 ms the connection is interrupted if
					// canGoIdle allows it.
					idleConnection.scheduleIdleCheck();
					return;
				} else {
					idleConnection.interrupt("connection_idle");
					return;
				}
			default:
				// Builds the repository's connection and its data and info query trees, replays
				// stored writes, then sets the connected and authenticated info to false.
				Repository repository = (Repository) this.target;
				ConnectionInfo connectionInfo = repository.info;
				// HostInfo takes the repository's host, namespace and secure flag, with 1 as its
				// second argument.
				HostInfo hostInfo = new HostInfo(connectionInfo.host, 1, connectionInfo.namespace, connectionInfo.secure);
				DatabaseConfig databaseConfig = repository.config;
				CallbackHub callbackHub = databaseConfig.callbackHub();
				// The auth and app-check token sources are each wrapped in an adapter that runs on
				// the config's task scheduler.
				TokenProviderAdapter authAdapter = new TokenProviderAdapter(3, databaseConfig.authTokenSource, databaseConfig.taskScheduler());
				TokenProviderAdapter appCheckAdapter = new TokenProviderAdapter(3, databaseConfig.appCheckTokenSource, databaseConfig.taskScheduler());
				LogSink logSink = databaseConfig.logSink;
				TaskScheduler taskScheduler = databaseConfig.taskScheduler();
				String userAgent = databaseConfig.userAgent;
				AppInstance app = databaseConfig.app;
				// checkNotDeleted runs before the app's options are read for the application id.
				app.checkNotDeleted();
				// The connection context gathers the log sink, both adapters, scheduler, user
				// agent, application id and the path of a private sslcache directory under the
				// app's data directory.
				o9_2 connectionContext = new o9_2();
				connectionContext.f_3 = logSink;
				connectionContext.c = authAdapter;
				connectionContext.d = appCheckAdapter;
				connectionContext.b = taskScheduler;
				connectionContext.g = userAgent;
				connectionContext.h = app.options.applicationId;
				String absolutePath = ((Context) databaseConfig.callbackHub().context).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
				connectionContext.i = absolutePath;
				RealtimeConnection realtimeConnection = new RealtimeConnection(connectionContext, hostInfo, repository);
				((AppInstance) callbackHub.owner).addBackgroundListener(new BackgroundListener(realtimeConnection));
				repository.connection = realtimeConnection;
				// Token change listeners (kinds 1 and 2) are added on the event target's executor
				// before initialize starts the connection.
				databaseConfig.authTokenSource.addTokenChangeListener(databaseConfig.eventTarget.executor, new RepositoryListener(repository, 1));
				databaseConfig.appCheckTokenSource.addTokenChangeListener(databaseConfig.eventTarget.executor, new RepositoryListener(repository, 2));
				repository.connection.initialize();
				com.google.android.gms.location.e dataListenProvider = new com.google.android.gms.location.e();
				// infoData starts out holding EmptyNode.
				ValueHolder valueHolder = new ValueHolder(21, false);
				valueHolder.value = EmptyNode.INSTANCE;
				repository.infoData = valueHolder;
				repository.style = new ToastStyle(29);
				repository.transactionQueue = new com.facebook.applinks.b_2(14, null, null, new TimeSource());
				// The info and data trees each get their own listen provider and a
				// RepositoryListener, kind 3 for info and 4 for data.
				com.google.android.gms.location.e infoListenProvider = new com.google.android.gms.location.e();
				RepositoryListener infoListener = new RepositoryListener(repository, 3);
				repository.infoTree = new QueryViewManager(databaseConfig, infoListenProvider, infoListener);
				RepositoryListener dataListener = new RepositoryListener(repository, 4);
				repository.dataTree = new QueryViewManager(databaseConfig, dataListenProvider, dataListener);
				List<WriteRecord> emptyList = Collections.emptyList();
				// Server values are generated once from the repository clock and shared by every
				// replayed write, so all restored writes resolve against the same values.
				HashMap serverValues = ServerValues.generateServerValues(repository.clock);
				// Long.MIN_VALUE lets the first id pass; each later id must be strictly greater or
				// IllegalStateException is thrown, e.g. ids 5 then 5 fail.
				long lastWriteId = Long.MIN_VALUE;
				// Replays stored writes in id order.
				for (WriteRecord writeRecord : emptyList) {
					CallbackHub writeCallback = new CallbackHub(21, repository, writeRecord);
					long writeId = writeRecord.writeId;
					if (lastWriteId < writeId) {
						// nextWriteId moves one past each replayed id, e.g. 7 gives 8, so new
						// writes get ids that were not used before.
						repository.nextWriteId = writeId + 1;
						if (writeRecord.isOverwrite()) {
							LogWrapper overwriteLogger = repository.logger;
							long overwriteId = writeRecord.writeId;
							Path overwritePath = writeRecord.path;
							if (overwriteLogger.isDebugEnabled()) {
								overwriteLogger.debug(StringHelper.withPrefix(overwriteId, "Restoring overwrite with id "), null);
							}
							// An overwrite is sent as "p" with the node's value, then resolved
							// through a DeferredValueProvider on the data tree and applied locally
							// in a persistence transaction.
							repository.connection.sendWrite("p", overwritePath.asList(), writeRecord.getOverwrite().getValue(true), null, writeCallback);
							Node overwrite = writeRecord.getOverwrite();
							Node resolvedOverwrite = ServerValues.resolveNode(overwrite, new DeferredValueProvider(repository.dataTree, overwritePath), serverValues);
							QueryViewManager overwriteTree = repository.dataTree;
							Node visibleOverwrite = writeRecord.getOverwrite();
							Assertions.hardAssert("We shouldn't be persisting non-visible writes.", true);
							overwriteTree.persistence.runInTransaction(new OverwriteTask(overwriteTree, false, writeRecord.path, visibleOverwrite, writeRecord.writeId, resolvedOverwrite));
						} else {
							LogWrapper mergeLogger = repository.logger;
							long mergeId = writeRecord.writeId;
							Path mergePath = writeRecord.path;
							if (mergeLogger.isDebugEnabled()) {
								mergeLogger.debug(StringHelper.withPrefix(mergeId, "Restoring merge with id "), null);
							}
							// A merge is sent as "m" with its value map, then resolved against the
							// data tree and applied as a MergeTask in a transaction.
							repository.connection.sendWrite("m", mergePath.asList(), writeRecord.getMerge().toValueMap(), null, writeCallback);
							CompoundWrite resolvedMerge = ServerValues.resolveMerge(writeRecord.getMerge(), repository.dataTree, mergePath, serverValues);
							QueryViewManager mergeTree = repository.dataTree;
							CompoundWrite merge = writeRecord.getMerge();
							mergeTree.persistence.runInTransaction(new MergeTask(mergeTree, writeRecord.path, merge, writeRecord.writeId, resolvedMerge));
						}
						lastWriteId = writeId;
					} else {
						throw new IllegalStateException("Write ids were not in order.");
					}
				}
				// The connected and authenticated info entries are set to false only after setup
				// and replay have finished.
				repository.updateInfo(InfoKeys.CONNECTED, false);
				repository.updateInfo(InfoKeys.AUTHENTICATED, false);
				return;
		}
	}
}
