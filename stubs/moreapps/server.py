#!/usr/bin/env python3
# Stands in for the more-apps server that MoreAppsActivity.FetchAppsTask reads (MoreAppsActivity.listUrl):
# GET of any path ending in list.php answers apps.json; other paths serve this folder's files (icon.png).
# usage: python3 stubs/moreapps/server.py [port]   (default 8080, listens on 127.0.0.1)
import functools, http.server, os, sys

here = os.path.dirname(os.path.abspath(__file__))


class Handler(http.server.SimpleHTTPRequestHandler):
    def translate_path(self, path):
        if path.split('?')[0].endswith('list.php'):
            return os.path.join(here, 'apps.json')
        return super().translate_path(path)


port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
http.server.ThreadingHTTPServer(('127.0.0.1', port), functools.partial(Handler, directory=here)).serve_forever()
