package com.solvilin.client.view.fragment
