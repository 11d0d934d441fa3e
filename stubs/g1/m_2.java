// Stands in for the AndroidX Navigation controller: a navigation request made from an intent.
package g1;

import android.content.Intent;
import android.net.Uri;

public class m_2 {

    final Uri uri;

    public m_2(Intent intent) {
        // The library's request also keeps the intent's action and MIME type; this stub keeps only
        // the data URI.
        uri = intent.getData();
    }
}
