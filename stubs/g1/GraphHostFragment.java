// Stands in for the AndroidX Navigation controller: the nav host that shows a graph's destinations.
package g1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.function.Consumer;

/**
 * Reads its graph from the layout's navGraph attribute, keeps a controller for it, tags its view
 * with that controller and shows the fragment of the current destination.
 */
public class GraphHostFragment extends Fragment implements Consumer<n_2> {

    private int graph;
    private h_2 controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graph = reference(attrs, "navGraph");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library's nav host, this stub never restores the back stack from
        // savedInstanceState and saves none.
        controller = new h_2(requireActivity(), inflate(getResources(), graph));
        controller.b(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        // The library attaches the controller under a keyed tag, not the plain view tag this stub
        // uses.
        view.setTag(controller);
        return view;
    }

    /** Shows the destination's fragment in this host's view, or nothing when it names none. */
    @Override
    public void accept(n_2 destination) {
        FragmentManager manager = getChildFragmentManager();
        Fragment shown = manager.findFragmentById(getId());
        FragmentTransaction transaction = manager.beginTransaction();
        if (destination.className != null) {
            transaction.replace(getId(), manager.getFragmentFactory().instantiate(
                    requireContext().getClassLoader(), destination.className));
        } else if (shown != null) {
            transaction.remove(shown);
        }
        transaction.commit();
    }

    /** Builds a graph from a navigation resource: navigation, destination and deepLink tags. */
    static o_2 inflate(Resources resources, int id) {
        ArrayDeque<n_2> open = new ArrayDeque<>();
        o_2 root = null;
        try (XmlResourceParser parser = resources.getXml(id)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("deepLink")) {
                    open.peek().deepLinks.add(Uri.parse(value(parser, "uri")));
                    open.push(open.peek());
                } else if (event == XmlPullParser.START_TAG) {
                    n_2 node = parser.getName().equals("navigation") ? new o_2() : new n_2();
                    node.y = reference(parser, "id");
                    node.className = value(parser, "name");
                    int label = reference(parser, "label");
                    node.label = label != 0 ? resources.getText(label) : value(parser, "label");
                    if (node instanceof o_2) {
                        ((o_2) node).C = reference(parser, "startDestination");
                    }
                    if (open.isEmpty()) {
                        root = (o_2) node;
                    } else {
                        ((o_2) open.peek()).add(node);
                    }
                    open.push(node);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + id, e);
        }
        return root;
    }

    private static int reference(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals(name)) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String value(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals(name)) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
