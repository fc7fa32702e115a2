package com.pelmelin.cdm.app.ui.util
