package com.pelmelin.cdm.cache
