/*
 * Serves as a Function0 (HomeFragment passes it to LazyKt.lazy) and builds or does the thing
 * chosen by kind for source. Kinds 0, 2 and 4 build a PagesAdapter over a fragment's page list;
 * kind 1 builds route polyline options; kind 3 builds an image preview popup; kinds 5 and 6 build
 * action dialogs; kind 7 inflates the toolbar layout into a ToolBar and binds it. Kind 8 reports
 * the activity as fully drawn and returns null. Kind 9 builds, configures and connects a
 * Netty-based TcpClient. Any other kind connects a Connector; kinds 9 and up return Unit.
 */
package app.bridge;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.model.PolylineOptions;
import com.tellevan.terminal.R;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;
import com.tellevan.terminal.widget.ToolBar;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.databinding.ToolBarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.ActionDialog;
import app.navi.LogisticsFragment;
import app.navi.NaviFragment;
import app.navi.PoiMapClickListener;
import pages.PagesAdapter;
import app.ui.click.ActionClickListener;
import app.ui.click.ImagePreviewPopup;
import app.audio2.ClientHolder;
import app.audio2.Connector;
import app.audio2.TcpClient;
import app.monitor.AppConfig;

import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * Creates the lazily built object selected by {@code kind} for {@code source}.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke; source must have the type that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object source;

    public ProviderFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) source;
                FragmentActivity requireActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The adapter receives the fragment's pages list, which HomeFragment.initData
                // fills before it calls notifyDataSetChanged.
                return new PagesAdapter(requireActivity, homeFragment.pages);
            case 1:
                // routeColor goes through Color.parseColor, so it must be a color string such as
                // "#RRGGBB"; any other text throws IllegalArgumentException.
                return new PolylineOptions().width(((TrackPlaybackFragment) source).routeWidth).color(Color.parseColor(((TrackPlaybackFragment) source).routeColor));
            case 2:
                TrackTabsFragment trackTabsFragment = (TrackTabsFragment) source;
                FragmentActivity tracksActivity = trackTabsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(tracksActivity, "requireActivity(...)");
                return new PagesAdapter(tracksActivity, trackTabsFragment.pages);
            case 3:
                FragmentActivity photosActivity = ((PhotoFragment) source).requireActivity();
                Intrinsics.checkNotNullExpressionValue(photosActivity, "requireActivity(...)");
                return new ImagePreviewPopup(photosActivity);
            case 4:
                NaviFragment naviFragment = (NaviFragment) source;
                FragmentActivity naviActivity = naviFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(naviActivity, "requireActivity(...)");
                return new PagesAdapter(naviActivity, naviFragment.items);
            case 5:
                NaviPoiMapAct naviPoiMapAct = (NaviPoiMapAct) source;
                // The dialog takes the activity itself and a PoiMapClickListener of kind 0 bound
                // to that same activity.
                return new ActionDialog(naviPoiMapAct, new PoiMapClickListener(naviPoiMapAct, 0));
            case 6:
                LogisticsFragment logisticsFragment = (LogisticsFragment) source;
                FragmentActivity logisticsActivity = logisticsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(logisticsActivity, "requireActivity(...)");
                // Kind 6 of ActionClickListener ties the dialog's action to this
                // LogisticsFragment.
                return new ActionDialog(logisticsActivity, new ActionClickListener(logisticsFragment, 6));
            case 7: {
                // Inflates the toolbar layout into the ToolBar and binds its child views.
                ToolBar toolBar = (ToolBar) source;
                // The layout is inflated unattached and then added by addView, so it becomes a
                // child of the toolbar before its views are looked up.
                View view = LayoutInflater.from(toolBar.getContext()).inflate(R.layout.tool_bar, toolBar, false);
                toolBar.addView(view);
                // id follows each lookup in turn; if tv_action is missing, the exception names
                // tv_action.
                int id = R.id.iv_action;
                ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_action);
                if (actionIcon != null) {
                    id = R.id.iv_back;
                    ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (backIcon != null) {
                        id = R.id.tv_action;
                        TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_action);
                        if (actionText != null) {
                            id = R.id.title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleText != null) {
                                // The inflated root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                RelativeLayout layout = (RelativeLayout) view;
                                return new ToolBarBinding(layout, actionIcon, backIcon, actionText, titleText);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // Kind 8 yields null rather than Unit.INSTANCE.
            case 8:
                ((FragmentActivity) source).reportFullyDrawn();
                return null;
            case 9:
                // The client targets AppConfig.platformHost and AppConfig.platformPort and is
                // stored on the holder before its bootstrap is set up.
                TcpClient tcpClient = new TcpClient(AppConfig.platformHost, AppConfig.platformPort);
                ClientHolder clientHolder = (ClientHolder) source;
                clientHolder.client = tcpClient;
                // Every run of kind 9 creates a new NioEventLoopGroup for the bootstrap.
                tcpClient.getBootstrap().group(new NioEventLoopGroup());
                tcpClient.getBootstrap().channel(NioSocketChannel.class);
                tcpClient.getBootstrap().option(ChannelOption.SO_REUSEADDR, true);
                tcpClient.getBootstrap().option(ChannelOption.SO_KEEPALIVE, true);
                // TCP_NODELAY false leaves Nagle's algorithm on, so small writes can be merged
                // before they are sent.
                tcpClient.getBootstrap().option(ChannelOption.TCP_NODELAY, false);
                tcpClient.getBootstrap().option(ChannelOption.SO_REUSEADDR, true);
                // Send and receive socket buffers are both asked for 32768 bytes, which is 32 KiB.
                tcpClient.getBootstrap().option(ChannelOption.SO_SNDBUF, 32768);
                tcpClient.getBootstrap().option(ChannelOption.SO_RCVBUF, 32768);
                // Netty's pooled allocator reuses buffers across the channel's reads and writes.
                tcpClient.getBootstrap().option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
                // connect runs on the client read back from the holder and is skipped if that
                // field is null.
                TcpClient heldClient = clientHolder.client;
                if (heldClient != null) {
                    heldClient.connect();
                }
                return Unit.INSTANCE;
            // Any kind from 10 up treats source as a Connector and starts its connection.
            default:
                ((Connector) source).connect();
                return Unit.INSTANCE;
        }
    }
}
